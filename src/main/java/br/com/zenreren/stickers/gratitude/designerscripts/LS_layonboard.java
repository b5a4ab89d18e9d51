/*
 * Scales all views, then pins asslidingonboarding1 to the parent's origin and sizes it to
 * PlancakeWidth by PlancakeHeight so it fills the whole area.
 */
package br.com.zenreren.stickers.gratitude.designerscripts;

public class LS_layonboard {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int PlancakeWidth,int PlancakeHeight,float Scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
double dR = 0.0*PlancakeWidth;
props.get("asslidingonboarding1").vw.setLeft((int)(dR));
{
double R = 1.0*PlancakeWidth;
// Width is the full width minus the left set just above, so with left 0 and PlancakeWidth 720 the
// width is 720; the height block follows the same pattern.
R = R - props.get("asslidingonboarding1").vw.getLeft();
props.get("asslidingonboarding1").vw.setWidth((int)(R));
}
double dT = 0.0*PlancakeHeight;
props.get("asslidingonboarding1").vw.setTop((int)(dT));
{
double R = 1.0*PlancakeHeight;
R = R - props.get("asslidingonboarding1").vw.getTop();
props.get("asslidingonboarding1").vw.setHeight((int)(R));
}

}
}
