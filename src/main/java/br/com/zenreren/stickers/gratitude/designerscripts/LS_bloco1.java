/*
 * Lays out one block by setting a scale rate, scaling every view, then placing each view by hand
 * from the draw area's size and from sizes already set. The steps run top to bottom and each one
 * reads values written earlier: pcontent1 fixes the full width, bivfigdia is inset within
 * pcontent1, ptop1 hangs from bivfigdia's bottom edge, and lbtexto and btnfigdia are measured
 * against ptop1. ivfigdia is centred on ptop2's size.
 */
package br.com.zenreren.stickers.gratitude.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bloco1 {

    public static void LS_general(BA ba, View rootView, LayoutValues LV, Map props,
                           Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                           int drawWidth, int drawHeight, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);

        // Scaling runs before the explicit placements, so the sizes read below are already scaled.
        LayoutBuilder.scaleAll(views);
        views.get("pcontent1").vw.setTop(0);
        views.get("pcontent1").vw.setLeft(0);
        views.get("pcontent1").vw.setWidth((int)(drawWidth * 1.0 - 0));


        views.get("bivfigdia").vw.setLeft((int)(drawWidth * 0.01));
        // Leaves a 1% margin on each side; with drawWidth 1000 and pcontent1 at 1000, left is 10
        // and width is 1000 - 10 - 10 = 980.
        views.get("bivfigdia").vw.setWidth((int)(views.get("pcontent1").vw.getWidth() - drawWidth * 0.01 - drawWidth * 0.01));
        views.get("bivfigdia").vw.setTop((int)(drawHeight * 0.015));
        // pcontent1's height is never set here, so it keeps its scaled height; bivfigdia leaves
        // 1.5% at the top and 1% at the bottom.
        views.get("bivfigdia").vw.setHeight((int)(views.get("pcontent1").vw.getHeight() - drawHeight * 0.01 - drawHeight * 0.015));

        views.get("ptop1").vw.setLeft((int)(views.get("bivfigdia").vw.getLeft() + drawWidth * 0.02));
        views.get("ptop1").vw.setWidth((int)((views.get("bivfigdia").vw.getLeft() + views.get("bivfigdia").vw.getWidth()) - drawWidth * 0.02 - (views.get("bivfigdia").vw.getLeft() + drawWidth * 0.02)));
        // Aligns ptop1's bottom edge 7 scaled units above bivfigdia's bottom edge, using ptop1's
        // own current height.
        views.get("ptop1").vw.setTop((int)((views.get("bivfigdia").vw.getTop() + views.get("bivfigdia").vw.getHeight()) - 7.0 * scale - views.get("ptop1").vw.getHeight()));

        views.get("ptop2").vw.setLeft((int)(views.get("pcontent1").vw.getWidth() / 2.0 - views.get("ptop2").vw.getWidth() / 2));

        views.get("lbtexto").vw.setLeft((int)(drawWidth * 0.02));
        // Left and top are fixed fractions of the draw area, while width and height are ptop1's
        // size minus 2% on each side.
        views.get("lbtexto").vw.setWidth((int)(views.get("ptop1").vw.getWidth() - drawWidth * 0.02 - drawWidth * 0.02));
        views.get("lbtexto").vw.setTop((int)(drawHeight * 0.02));
        views.get("lbtexto").vw.setHeight((int)(views.get("ptop1").vw.getHeight() - drawHeight * 0.02 - drawHeight * 0.02));


        views.get("ivfigdia").vw.setHeight(views.get("ptop2").vw.getHeight());
        // Making the width equal the height, both taken from ptop2, keeps ivfigdia square.
        views.get("ivfigdia").vw.setWidth(views.get("ivfigdia").vw.getHeight());
        views.get("ivfigdia").vw.setLeft((int)(views.get("ptop2").vw.getWidth() / 2.0 - views.get("ivfigdia").vw.getWidth() / 2));
        views.get("ivfigdia").vw.setTop((int)(views.get("ptop2").vw.getHeight() / 2.0 - views.get("ivfigdia").vw.getHeight() / 2));

        // Puts btnfigdia in the bottom-right corner of ptop1's size, 3 scaled units up and 1 in.
        views.get("btnfigdia").vw.setTop((int)((views.get("ptop1").vw.getHeight()) - 3.0 * scale - views.get("btnfigdia").vw.getHeight()));
        views.get("btnfigdia").vw.setLeft((int)((views.get("ptop1").vw.getWidth()) - 1.0 * scale - views.get("btnfigdia").vw.getWidth()));
    }
}
