/*
 * Lays out a block with a row of three sticker images, a logo and two labels. After scaling,
 * pcontent6 takes the full width, pstickerad is inset by 3% per side, and the three images are
 * centred at fixed fractions of pstickerad's width. A caption sits under each image, slightly
 * wider than it. pcontent6's height is set last so that it ends at pstickerad's bottom, which is
 * why pstickerad's top must be set before it.
 */
package br.com.zenreren.stickers.gratitude.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_blocoapps {

    public static void LS_general(BA ba, View rootView, LayoutValues LV, Map props,
                           Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                           int drawWidth, int drawHeight, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);

        LayoutBuilder.scaleAll(views);
        views.get("pcontent6").vw.setTop(0);
        views.get("pcontent6").vw.setLeft(0);
        views.get("pcontent6").vw.setWidth((int)(drawWidth * 1.0 - 0));


        // pstickerad ---
        views.get("pstickerad").vw.setLeft((int)(drawWidth * 0.03));
        // Spans 3% to 97% of the draw width; with drawWidth 1000 that gives left 30 and width 940.
        views.get("pstickerad").vw.setWidth((int)(drawWidth * 0.97 - drawWidth * 0.03));
        views.get("ivstickad2").vw.setLeft((int)(views.get("pstickerad").vw.getWidth() / 2.0 - views.get("ivstickad2").vw.getWidth() / 2));
        // Image centres sit at 18%, 50% and 82% of pstickerad's width; with width 940 and an image
        // 100 wide, ivstickad1's left is 169.2 - 50, cast to 119.
        views.get("ivstickad1").vw.setLeft((int)(views.get("pstickerad").vw.getWidth() * 0.18 - views.get("ivstickad1").vw.getWidth() / 2));
        views.get("ivstickad3").vw.setLeft((int)(views.get("pstickerad").vw.getWidth() * 0.82 - views.get("ivstickad3").vw.getWidth() / 2));


        views.get("ivlogoad").vw.setLeft((int)(drawWidth * 0.04));

        // Both labels start 2% of the draw width past the logo's right edge and end at 90% of the
        // draw width.
        views.get("lbtipo").vw.setLeft((int)((views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()) + drawWidth * 0.02));
        views.get("lbtipo").vw.setWidth((int)((drawWidth * 0.9) - ((views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()) + drawWidth * 0.02)));
        views.get("lbinfoinstall").vw.setLeft((int)((views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()) + drawWidth * 0.02));
        views.get("lbinfoinstall").vw.setWidth((int)((drawWidth * 0.9) - ((views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()) + drawWidth * 0.02)));

        // Each caption starts at the bottom edge of its image.
        views.get("lbad1").vw.setTop((int)(views.get("ivstickad1").vw.getTop() + views.get("ivstickad1").vw.getHeight()));
        views.get("lbad2").vw.setTop((int)(views.get("ivstickad2").vw.getTop() + views.get("ivstickad2").vw.getHeight()));
        views.get("lbad3").vw.setTop((int)(views.get("ivstickad3").vw.getTop() + views.get("ivstickad3").vw.getHeight()));

        views.get("lbad1").vw.setLeft((int)(views.get("ivstickad1").vw.getLeft() - drawWidth * 0.05));
        // The caption reaches 5% of the draw width past each side of its image, so its width is
        // the image width plus 10% of drawWidth.
        views.get("lbad1").vw.setWidth((int)((views.get("ivstickad1").vw.getLeft() + views.get("ivstickad1").vw.getWidth()) + drawWidth * 0.05 - (views.get("ivstickad1").vw.getLeft() - drawWidth * 0.05)));

        views.get("lbad2").vw.setLeft((int)(views.get("ivstickad2").vw.getLeft() - drawWidth * 0.05));
        views.get("lbad2").vw.setWidth((int)((views.get("ivstickad2").vw.getLeft() + views.get("ivstickad2").vw.getWidth()) + drawWidth * 0.05 - (views.get("ivstickad2").vw.getLeft() - drawWidth * 0.05)));

        views.get("lbad3").vw.setLeft((int)(views.get("ivstickad3").vw.getLeft() - drawWidth * 0.05));
        views.get("lbad3").vw.setWidth((int)((views.get("ivstickad3").vw.getLeft() + views.get("ivstickad3").vw.getWidth()) + drawWidth * 0.05 - (views.get("ivstickad3").vw.getLeft() - drawWidth * 0.05)));

        views.get("pstickerad").vw.setTop(0);

        // With pstickerad's top at 0, pcontent6's height equals pstickerad's height.
        views.get("pcontent6").vw.setHeight(0 + views.get("pstickerad").vw.getTop() + views.get("pstickerad").vw.getHeight());
    }
}
