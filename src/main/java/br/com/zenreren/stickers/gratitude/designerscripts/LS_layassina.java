/*
 * Sets the layout scale rate to 0.300 and then passes every view entry in props to
 * LayoutBuilder.scaleAll, with no per-view positioning afterwards.
 */
package br.com.zenreren.stickers.gratitude.designerscripts;

public class LS_layassina {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int PlancakeWidth,int PlancakeHeight,float Scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);

}
}
