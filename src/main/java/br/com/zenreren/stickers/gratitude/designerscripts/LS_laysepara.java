/*
 * Sets the scale rate without calling scaleAll, then sizes ivsepara from Scale and centres it
 * horizontally.
 */
package br.com.zenreren.stickers.gratitude.designerscripts;

public class LS_laysepara {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int PlancakeWidth,int PlancakeHeight,float Scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
double dT = 5.0*Scale;
props.get("ivsepara").vw.setTop((int)(dT));
double dW = 230.0*Scale;
props.get("ivsepara").vw.setWidth((int)(dW));
{
double R = 0.5*PlancakeWidth;
// Uses the width set just above: with Scale 2 and PlancakeWidth 1080 the width is 460, so left is
// 540-230 = 310.
R = R - props.get("ivsepara").vw.getWidth()/2;
props.get("ivsepara").vw.setLeft((int)(R));
}
double dH = 28.0*Scale;
props.get("ivsepara").vw.setHeight((int)(dH));

}
}
