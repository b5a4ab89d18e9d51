/*
 * Scales all views, stretches pcustomdlg across the full PlancakeWidth, then centres lbgostando1,
 * ivreview1 and asratingbar1 inside it and places lbfeedback and two side-by-side buttons using
 * fractions of the width.
 */
package br.com.zenreren.stickers.gratitude.designerscripts;

public class LS_laydialogreview {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int PlancakeWidth,int PlancakeHeight,float Scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
double dR = 0.0*PlancakeWidth;
props.get("pcustomdlg").vw.setLeft((int)(dR));
{
double R = 1.0*PlancakeWidth;
R = R - props.get("pcustomdlg").vw.getLeft();
props.get("pcustomdlg").vw.setWidth((int)(R));
}
{
// Reads the pcustomdlg width set just above, so this block and the later centring and btnavaliar
// blocks must stay after that sizing.
double R = props.get("pcustomdlg").vw.getWidth()/2.0;
props.get("lbgostando1").vw.setLeft((int)(R-props.get("lbgostando1").vw.getWidth()/2));
}
{
double R = props.get("pcustomdlg").vw.getWidth()/2.0;
props.get("ivreview1").vw.setLeft((int)(R-props.get("ivreview1").vw.getWidth()/2));
}
double dFeed = 0.05*PlancakeWidth;
props.get("lbfeedback").vw.setLeft((int)(dFeed));
{
double R = props.get("pcustomdlg").vw.getWidth();
R = (R-dFeed-dFeed);
props.get("lbfeedback").vw.setWidth((int)(R));
}
{
double R = props.get("pcustomdlg").vw.getWidth()/2.0;
props.get("asratingbar1").vw.setLeft((int)(R-props.get("asratingbar1").vw.getWidth()/2));
}
// With PlancakeWidth 1000, btndepois gets left 30 and width 460, and btnavaliar gets left 510 and
// width 1000-30-510 = 460, giving two equal buttons with a gap of 20.
double dBtnOk = 0.03*PlancakeWidth;
props.get("btndepois").vw.setLeft((int)(dBtnOk));
{
double R = 0.49*PlancakeWidth;
R = R - dBtnOk;
props.get("btndepois").vw.setWidth((int)(R));
}
double dl1 = 0.51*PlancakeWidth;
props.get("btnavaliar").vw.setLeft((int)(dl1));
{
double R = props.get("pcustomdlg").vw.getWidth()-dBtnOk;
R = R - dl1;
props.get("btnavaliar").vw.setWidth((int)(R));
}

}
}
