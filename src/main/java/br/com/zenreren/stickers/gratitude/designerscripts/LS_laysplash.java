/*
 * Sets the scale rate without scaling all views, then centres a square imgsplash and a larger
 * square background on the parent.
 */
package br.com.zenreren.stickers.gratitude.designerscripts;

public class LS_laysplash {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int PlancakeWidth,int PlancakeHeight,float Scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
double dH = 0.9*PlancakeWidth;
props.get("imgsplash").vw.setHeight((int)(dH));
// Copying the height just set makes imgsplash square, 0.9 of PlancakeWidth on each side.
props.get("imgsplash").vw.setWidth(props.get("imgsplash").vw.getHeight());
double dsL = 0.5*PlancakeWidth;
dsL = dsL-props.get("imgsplash").vw.getWidth()/2;
props.get("imgsplash").vw.setLeft((int)(dsL));
double dsT = 0.5*PlancakeHeight;
dsT = dsT-props.get("imgsplash").vw.getHeight()/2;
props.get("imgsplash").vw.setTop((int)(dsT));
// Sized from PlancakeHeight, so on a 1000 by 2000 parent the background is 2200 square, with left
// -600 and top -100, and it overhangs every edge.
double db = 1.1*PlancakeHeight;
props.get("background").vw.setWidth((int)(db));
props.get("background").vw.setHeight((int)(db));
{
double R = 0.5*PlancakeWidth;
R = R - props.get("background").vw.getWidth()/2;
props.get("background").vw.setLeft((int)(R));
}
{
double R = 0.5*PlancakeHeight;
R = R - props.get("background").vw.getHeight()/2;
props.get("background").vw.setTop((int)(R));
}

}
}
