/*
 * Lays out a rating panel inset 1.5% per side, with two full-width text labels, a separator, and
 * two side-by-side labels that split the panel at its middle. Widths are taken from the panel's
 * width after it is set, so the panel must be placed first.
 */
package br.com.zenreren.stickers.gratitude.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_blocoavalia {

    public static void LS_general(BA ba, View rootView, LayoutValues LV, Map props,
                           Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                           int drawWidth, int drawHeight, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);

        LayoutBuilder.scaleAll(views);

        views.get("pnlavaliacao").vw.setLeft((int)(drawWidth * 0.015));
        // With drawWidth 1000 the panel gets left 15 and width 970.
        views.get("pnlavaliacao").vw.setWidth((int)(drawWidth * 0.985 - drawWidth * 0.015));

        views.get("lbgostou").vw.setLeft((int)(drawWidth * 0.03));
        views.get("lbgostou").vw.setWidth((int)(views.get("pnlavaliacao").vw.getWidth() - drawWidth * 0.02 - drawWidth * 0.03));

        views.get("lbinfoavaliar").vw.setLeft((int)(drawWidth * 0.03));
        views.get("lbinfoavaliar").vw.setWidth((int)(views.get("pnlavaliacao").vw.getWidth() - drawWidth * 0.02 - drawWidth * 0.03));

        views.get("psepara8").vw.setLeft((int)(drawWidth * 0.02));
        views.get("psepara8").vw.setWidth((int)(views.get("pnlavaliacao").vw.getWidth() - drawWidth * 0.02 - drawWidth * 0.02));

        views.get("lbnaoavaliar").vw.setLeft((int)(drawWidth * 0.02));
        // Left half: with panel width 970 and drawWidth 1000, left is 20 and width is 485 - 10 -
        // 20 = 455.
        views.get("lbnaoavaliar").vw.setWidth((int)(views.get("pnlavaliacao").vw.getWidth() / 2.0 - drawWidth * 0.01 - drawWidth * 0.02));

        // Right half starts 1% past the middle: left 495, width 970 - 10 - 495 = 465, so the two
        // halves have a 20-pixel gap.
        views.get("lbavaliar").vw.setLeft((int)(views.get("pnlavaliacao").vw.getWidth() / 2.0 + drawWidth * 0.01));
        views.get("lbavaliar").vw.setWidth((int)(views.get("pnlavaliacao").vw.getWidth() - drawWidth * 0.01 - (views.get("pnlavaliacao").vw.getWidth() / 2.0 + drawWidth * 0.01)));
    }
}
