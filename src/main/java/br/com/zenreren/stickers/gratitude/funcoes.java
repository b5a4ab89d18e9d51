/*
 * Static helpers for the app: device identity and an approved-device check, network state,
 * adaptive banner sizing, text and progress-bar styling, a random sticker path, a diagnostics
 * report and calendar-window checks. Most Android access goes through the Reflection or JavaObject
 * wrappers, each method resolving a Context from ba.processBA when present, else from ba. The only
 * shared state is the static _accessibility, which _process_globals creates; _scalefontsinpanel
 * and _getuserfontscale dereference it and throw if it is still null. _check_device_developer
 * builds on _get_device_id and _isnull, and _getdeviceinfo assembles text from the install-time
 * and version-name helpers.
 */
package br.com.zenreren.stickers.gratitude;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class funcoes {
	/**
	 * Self instance kept by the module; nothing in this file reads it, and every helper below is
	 * static.
	 */
	private static funcoes mostCurrent = new funcoes();
	public static Accessibility.Accessibility2 _accessibility = null;
	/**
	 * Instance references to the app's other modules, all left null; no method in this file reads
	 * them.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public historico _historico = null;
	public assinatura _assinatura = null;
	public firebasemessaging _firebasemessaging = null;
	public msgerro _msgerro = null;
	public scalexy _scalexy = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	public static Object getObject() {
		// The module exposes only static members, so asking for an instance object always fails.
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Returns true when this device's id equals, exactly and case-sensitively, one entry of the
	 * hard-coded list; an empty or unmatched id gives false.
	 */
	public static boolean  _check_device_developer(anywheresoftware.b4a.BA ba) throws Exception{
		anywheresoftware.b4a.objects.collections.List _lista_dispositivos_aprovados = null;
		int _i = 0;
		boolean _phone_alowed = false;
_lista_dispositivos_aprovados = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_phone_alowed = false;
_lista_dispositivos_aprovados.Initialize();
_lista_dispositivos_aprovados.Add((Object)("0e3435d806cf0051"));
_lista_dispositivos_aprovados.Add((Object)("e20367ce8626704c"));
_lista_dispositivos_aprovados.Add((Object)("1bd0b111fa3f99a9"));
_lista_dispositivos_aprovados.Add((Object)("b14200bb"));
_lista_dispositivos_aprovados.Add((Object)("c7bdfeb0e9238b5a"));
_lista_dispositivos_aprovados.Add((Object)("1faba858be0cecf2"));
_lista_dispositivos_aprovados.Add((Object)("10d7840f493ded5f"));
_lista_dispositivos_aprovados.Add((Object)("02063aefa848938d"));
_lista_dispositivos_aprovados.Add((Object)("870172d1753d6d86"));
_lista_dispositivos_aprovados.Add((Object)("a82cf28d5cd09a54"));
_lista_dispositivos_aprovados.Add((Object)("528d161412d5ffab"));
_lista_dispositivos_aprovados.Add((Object)("6045821326e93b82"));
_lista_dispositivos_aprovados.Add((Object)("4b2c8aa6c52ec76d"));
_lista_dispositivos_aprovados.Add((Object)("4204a6aae0848100"));
_lista_dispositivos_aprovados.Add((Object)("0433147152"));
_lista_dispositivos_aprovados.Add((Object)("0023619015"));
_lista_dispositivos_aprovados.Add((Object)("4ea1e5168195085a"));
_lista_dispositivos_aprovados.Add((Object)("BY900AHBTZ"));
_lista_dispositivos_aprovados.Add((Object)("3204dcd029cd6119"));
_lista_dispositivos_aprovados.Add((Object)("0023610146"));
_lista_dispositivos_aprovados.Add((Object)("0031496828"));
_lista_dispositivos_aprovados.Add((Object)("abd9c661"));
_lista_dispositivos_aprovados.Add((Object)("eeb75d5f49b5a4a1"));
_lista_dispositivos_aprovados.Add((Object)("39032e73"));
{
final int step22 = 1;
final int limit22 = (int) (_lista_dispositivos_aprovados.getSize()-1);
_i = (int) (0) ;
// The loop never breaks on a match and calls _get_device_id again on every pass, so a list of 24
// entries reads the id 24 times; once set, _phone_alowed stays true.
for (;_i <= limit22 ;_i = _i + step22 ) {
if (_get_device_id(ba).equals(BA.ObjectToString(_lista_dispositivos_aprovados.Get(_i)))) { 
_phone_alowed = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return _phone_alowed;
return false;
}
/**
 * Asks the connectivity system service for its active network via reflection; no active network
 * gives false, otherwise the network's isConnectedOrConnecting result is returned, so a link still
 * being set up also counts as connected.
 */
public static boolean  _isconnected(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _cm = null;
Object _activeni = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetContext(ba.processBA != null ? ba.processBA : ba));
_cm = _r.RunMethod2("getSystemService","connectivity","java.lang.String");
_r.Target = _cm;
// Target is switched from the manager to the returned network info, so the next reflective call
// runs on that object.
_activeni = _r.RunMethod("getActiveNetworkInfo");
if (_activeni== null) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_r.Target = _activeni;
if (true) return BA.ObjectToBoolean(_r.RunMethod("isConnectedOrConnecting"));
 };
return false;
}
public static String  _process_globals() throws Exception{
// Must run before any method that reads _accessibility, which stays null until this line.
_accessibility = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
return "";
}
/**
 * Returns a device identifier string: the build serial or the android_id setting, chosen as shown
 * below, or "0" when the value ends up null.
 */
public static String  _get_device_id(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
anywheresoftware.b4a.phone.Phone _ph = null;
String _serial = "";
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_serial = "";
_ph = new anywheresoftware.b4a.phone.Phone();
try { 
// Build.SERIAL is only read below SDK 35; the Android ID is the fallback
if (_ph.getSdkVersion()<35) { 
_serial = BA.ObjectToString(_reflection.GetStaticField("android.os.Build","SERIAL"));
// A serial of "UNKNOWN" in any letter case is replaced by android_id.
if (_serial.toLowerCase().equals("unknown")) { 
_serial = _ph.GetSettings("android_id");
 };
 }else {
_serial = _ph.GetSettings("android_id");
 };
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("412648467",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Only a null value falls back to "0"; an empty string is returned unchanged.
if (anywheresoftware.b4a.keywords.Common.Not(_isnull(ba,(Object)(_serial)))) { 
if (true) return _serial;};
if (true) return BA.NumberToString(0);
return "";
}
/**
 * Builds a starter._adsize holding the native Google Mobile Ads AdSize object plus its pixel width
 * and height for the current orientation.
 */
public static starter._adsize  _getadaptivebannersize(anywheresoftware.b4a.BA ba) throws Exception{
JavaObject _ctxt = null;
JavaObject _adsizeclass = null;
double _width = 0;
double _scale = 0;
starter._adsize _size = null;
JavaObject _nativesize = null;
_ctxt = new JavaObject();
_ctxt.InitializeContext(ba.processBA == null ? ba : ba.processBA);
_adsizeclass = new JavaObject();
// 100%x is the full activity width in pixels; dividing by the layout scale turns it into dips,
// e.g. 1080 px at scale 2.75 gives 392.7, truncated to 392.
_width = Common.PerXToCurrent((float) (100),ba);
_scale = Common.GetDeviceLayoutValues(ba).Scale;
_size = new starter._adsize();
// anchored adaptive banner for the full screen width, given in dips
_size.Native = _adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{_ctxt.getObject(),(Object)((int) (_width/_scale))});
_nativesize = new JavaObject();
// Wraps the returned native AdSize so its pixel getters can be called; the library converts the
// dip size back to pixels using the context.
_nativesize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _size.Native);
_size.Width = (int) BA.ObjectToNumber(_nativesize.RunMethod("getWidthInPixels",new Object[]{_ctxt.getObject()}));
_size.Height = (int) BA.ObjectToNumber(_nativesize.RunMethod("getHeightInPixels",new Object[]{_ctxt.getObject()}));
if (true) return _size;
return null;
}
/**
 * Recurses into nested ViewGroups and divides each matched view's text size by the user's font
 * scale, e.g. size 16 at scale 1.3 becomes about 12.3.
 */
public static String  _scalefontsinpanel(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
int _i = 0;
ConcreteViewWrapper _vw = null;
LabelWrapper _lbl = null;
SpinnerWrapper _spinner = null;
try {
// undo the user's enlarged system font scale on every label and spinner in the panel
if (funcoes._accessibility.GetUserFontScale()>1) { 
_vw = new ConcreteViewWrapper();
final int limit2 = (int) (_panel.getSize()-1);
for (_i = 0; _i <= limit2; _i++) {
_vw = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_panel.Get(_i)));
// A ViewGroup is recursed into, except a spinner (a ViewGroup too), which has its own branch below.
if (_vw.getObjectOrNull() instanceof ViewGroup && !(_vw.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) { 
_scalefontsinpanel(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_vw.getObject())));
}else if(_vw.getObjectOrNull() instanceof TextView) { 
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_vw.getObject()));
_lbl.setTextSize((float) (_lbl.getTextSize()/(double)funcoes._accessibility.GetUserFontScale()));
}else if(_vw.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
_spinner = new SpinnerWrapper();
_spinner = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_vw.getObject()));
_spinner.setTextSize((float) (_spinner.getTextSize()/(double)funcoes._accessibility.GetUserFontScale()));
}
}
}
   } catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("413828115",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces the background and progress layers of the bar's current progress drawable with the
 * given drawables.
 */
public static String  _setprogressdrawable(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ProgressBarWrapper _pb,Object _drawable,Object _background) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
Object _clip = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// ClipDrawable with LEFT gravity and HORIZONTAL orientation shows a left-anchored slice in
// proportion to its level, which the ProgressBar drives from its progress value.
_clip = _ref.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_drawable,(Object)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT),(Object)(android.graphics.drawable.ClipDrawable.HORIZONTAL)},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_ref.Target = (Object)(_pb.getObject());
// The bar's progress drawable must expose setDrawableByLayerId, as a LayerDrawable does, and hold
// the background and progress ids, or the reflective calls below throw.
_ref.Target = _ref.RunMethod("getProgressDrawable");
_ref.RunMethod4("setDrawableByLayerId",new Object[]{(Object)(android.R.id.background),_background},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
_ref.RunMethod4("setDrawableByLayerId",new Object[]{_ref.GetStaticField("android.R$id","progress"),_clip},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
/**
 * Calls TextView.setShadowLayer through reflection, so the wrapped view must be a TextView;
 * offsets and radius are in pixels and color is an ARGB int.
 */
public static String  _setshadowlayer(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _textview,float _dx,float _dy,float _radius,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_textview.getObject());
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_dx),(Object)(_dy),(Object)(_radius),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Builds styled text with size 21, the given color and the Material Icons typeface, repeating one
 * icon glyph _linhas times.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _createicontext(anywheresoftware.b4a.BA ba,float _linhas,int _cor) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
int _i = 0;
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Size((int) (21)).Color(_cor).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
{
final int step3 = 1;
// _linhas is truncated to int, so 2.7 yields two glyphs, and zero or a negative count yields an
// empty sequence.
final int limit3 = (int) (_linhas);
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// one Material Icons glyph per line
_csb.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))));
 }
};
// PopAll closes the size, color and typeface spans opened by Initialize, so they cover every
// appended glyph.
_csb.PopAll();
if (true) return _csb;
return null;
}
/**
 * Builds every sticker asset path as "folder/folder-n.webp", numbered from 1, then picks one at
 * random.
 */
public static String  _getrandomstickerpath(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lista_figurinhas = null;
int _i = 0;
_lista_figurinhas = new anywheresoftware.b4a.objects.collections.List();
_lista_figurinhas.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (9);
_i = (int) (1) ;
// Each loop's limit is the number of files it lists for that folder; to add a folder, append
// another loop with its own count.
for (;_i <= limit3 ;_i = _i + step3 ) {
_lista_figurinhas.Add((Object)("3/3-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step5 = 1;
final int limit5 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_lista_figurinhas.Add((Object)("4/4-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step7 = 1;
final int limit7 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_lista_figurinhas.Add((Object)("5/5-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step9 = 1;
final int limit9 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_lista_figurinhas.Add((Object)("6/6-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step11 = 1;
final int limit11 = (int) (15);
_i = (int) (1) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_lista_figurinhas.Add((Object)("7/7-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step13 = 1;
final int limit13 = (int) (12);
_i = (int) (1) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_lista_figurinhas.Add((Object)("9/9-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step15 = 1;
final int limit15 = (int) (15);
_i = (int) (1) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_lista_figurinhas.Add((Object)("11/11-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step17 = 1;
final int limit17 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_lista_figurinhas.Add((Object)("12/12-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step19 = 1;
final int limit19 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_lista_figurinhas.Add((Object)("14/14-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step21 = 1;
final int limit21 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_lista_figurinhas.Add((Object)("15/15-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step23 = 1;
final int limit23 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_lista_figurinhas.Add((Object)("18/18-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step25 = 1;
final int limit25 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
_lista_figurinhas.Add((Object)("19/19-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step27 = 1;
final int limit27 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
_lista_figurinhas.Add((Object)("21/21-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step29 = 1;
final int limit29 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
_lista_figurinhas.Add((Object)("22/22-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step31 = 1;
final int limit31 = (int) (12);
_i = (int) (1) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_lista_figurinhas.Add((Object)("23/23-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step33 = 1;
final int limit33 = (int) (12);
_i = (int) (1) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
_lista_figurinhas.Add((Object)("24/24-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step35 = 1;
final int limit35 = (int) (12);
_i = (int) (1) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
_lista_figurinhas.Add((Object)("25/25-"+BA.NumberToString(_i)+".webp"));
 }
};
{
final int step37 = 1;
final int limit37 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
_lista_figurinhas.Add((Object)("26/26-"+BA.NumberToString(_i)+".webp"));
 }
};
// The loops yield 186 paths (twelve folders of 9, two of 15, four of 12); Rnd(0, 186) returns 0 to
// 185, so every path can be chosen, e.g. index 0 gives "3/3-1.webp".
if (true) return BA.ObjectToString(_lista_figurinhas.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lista_figurinhas.getSize())));
return "";
}
/**
 * True only when the file exists in the internal folder and holds this device's storage token, as
 * pagemain._purchased_noads(true) writes it.
 */
public static boolean  _check_purchase(anywheresoftware.b4a.BA ba,String _filename) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename))) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename).trim().equals(BA.NumberToString(starter._storagetoken));
return false;
}
public static boolean  _isnull(anywheresoftware.b4a.BA ba,Object _t) throws Exception{
// True only for a null reference; empty strings and zero numbers return false.
if (true) return _t== null;
return false;
}
/**
 * Produces a multi-line report: "manufacturer - model - product (version)", then the layout values
 * text, then the first install and last update times with FIT: and LUT: labels.
 */
public static String  _getdeviceinfo(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
String _manufacturer = "";
String _model = "";
String _product = "";
String _fit = "";
String _lut = "";
_phone = new anywheresoftware.b4a.phone.Phone();
_manufacturer = _phone.getManufacturer();
_model = _phone.getModel();
_product = _phone.getProduct();
// The package name passed here matches this module's Java package; getPackageInfo throws if it is
// not installed, and that exception propagates to the caller.
_fit = "FIT: "+_getfirstinstalltime(ba,"br.com.zenreren.stickers.gratitude");
_lut = "LUT: "+_getlastupdatetime(ba,"br.com.zenreren.stickers.gratitude");
if (true) return _manufacturer+" - "+_model+" - "+_product+" ("+_getandroidversionname(ba)+")\n"+anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).toString()+"\n"+_fit+"\n"+_lut;
return "";
}
public static String  _getfirstinstalltime(anywheresoftware.b4a.BA ba,String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _mtimeinmillis = 0L;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Same reflection chain as _getlastupdatetime, reading PackageInfo.firstInstallTime instead.
_r.Target = (Object)(_r.GetContext(ba.processBA != null ? ba.processBA : ba));
_r.Target = _r.RunMethod("getPackageManager");
// Flags 0 is passed as text and converted by the reflection helper to the declared int parameter
// type.
_r.Target = _r.RunMethod3("getPackageInfo",_packagename,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_mtimeinmillis = BA.ObjectToLongNumber(_r.GetField("firstInstallTime"));
// Date and time are formatted with the current DateTime formats, joined by one space.
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Date(_mtimeinmillis)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_mtimeinmillis);
return "";
}
public static String  _getlastupdatetime(anywheresoftware.b4a.BA ba,String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _mtimeinmillis = 0L;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetContext(ba.processBA != null ? ba.processBA : ba));
_r.Target = _r.RunMethod("getPackageManager");
_r.Target = _r.RunMethod3("getPackageInfo",_packagename,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_mtimeinmillis = BA.ObjectToLongNumber(_r.GetField("lastUpdateTime"));
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Date(_mtimeinmillis)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_mtimeinmillis);
return "";
}
public static String  _getandroidversionname(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
_ph = new anywheresoftware.b4a.phone.Phone();
// switchObjectToInt returns the position of the SDK level in this list, or -1 for no match, which
// selects default; e.g. SDK 34 sits at index 31 and gives "14", while any level not listed gives
// "?".
switch (BA.switchObjectToInt(_ph.getSdkVersion(),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29),(int) (30),(int) (31),(int) (32),(int) (33),(int) (34),(int) (35))) {
case 0: {
if (true) return "1.1";
 break; }
case 1: {
if (true) return "1.5";
 break; }
case 2: {
if (true) return "1.6";
 break; }
case 3: {
if (true) return "2.0";
 break; }
case 4: {
if (true) return "2.0.1";
 break; }
case 5: {
if (true) return "2.1";
 break; }
case 6: {
if (true) return "2.2";
 break; }
case 7: {
if (true) return "2.3";
 break; }
case 8: {
if (true) return "2.3.x";
 break; }
case 9: {
if (true) return "3.0";
 break; }
case 10: {
if (true) return "3.1";
 break; }
case 11: {
if (true) return "3.2";
 break; }
case 12: {
if (true) return "4.0";
 break; }
case 13: {
if (true) return "4.0.3";
 break; }
case 14: {
if (true) return "4.1";
 break; }
case 15: {
if (true) return "4.2";
 break; }
case 16: {
if (true) return "4.3";
 break; }
case 17: {
if (true) return "4.4";
 break; }
case 18: {
if (true) return "5.0";
 break; }
case 19: {
if (true) return "5.1";
 break; }
case 20: {
if (true) return "6.0";
 break; }
case 21: {
if (true) return "7.0";
 break; }
case 22: {
if (true) return "7.1";
 break; }
case 23: {
if (true) return "8.0";
 break; }
case 24: {
if (true) return "8.1";
 break; }
case 25: {
if (true) return "9.0";
 break; }
case 26: {
if (true) return "10";
 break; }
case 27: {
if (true) return "11";
 break; }
case 28: {
if (true) return "12";
 break; }
case 29: {
if (true) return "12L";
 break; }
case 30: {
if (true) return "13";
 break; }
case 31: {
if (true) return "14";
 break; }
case 32: {
if (true) return "15";
 break; }
default: {
if (true) return "?";
 break; }
}
;
return "";
}
/**
 * Maps an error code given as text to a label and returns "code - label"; e.g. "2" gives "2 -
 * NETWORK_ERROR", while "7" gives "7 - ".
 */
public static String  _describeaderror(anywheresoftware.b4a.BA ba,String _errorcode) throws Exception{
String _description = "";
// AdMob error codes 0..3 arrive as text
switch (BA.switchObjectToInt(_errorcode,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: {
_description = "INTERNAL_ERROR";
 break; }
case 1: {
_description = "INVALID_REQUEST";
 break; }
case 2: {
_description = "NETWORK_ERROR";
 break; }
case 3: {
_description = "NO_FILL";
 break; }
default: {
_description = "";
 break; }
}
;
if (true) return _errorcode+" - "+_description;
return "";
}
/**
 * Converts the layout size from pixels to dips, then to inches, and applies Pythagoras. Example:
 * 1080 x 2340 px at scale 2.75 gives 2.45 by 5.32 inches, about 5.86 diagonal.
 */
public static float  _getscreendiagonalinches(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
double _diaginches = 0;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba);
// 160 dpi is the baseline density of one dip
_diaginches = anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_lv.Height/(double)_lv.Scale/(double)160,2)+anywheresoftware.b4a.keywords.Common.Power(_lv.Width/(double)_lv.Scale/(double)160,2));
if (true) return (float) (_diaginches);
return 0f;
}
public static boolean  _isvalueone(anywheresoftware.b4a.BA ba,int _valor) throws Exception{
// Exact equality; 0, 2 and negative values all give false.
if (_valor==1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * December sets a flag while January returns early; both end in the same result.
 */
public static boolean  _isnewyearseason(anywheresoftware.b4a.BA ba) throws Exception{
long _time_now = 0L;
boolean _is_new_year_season = false;
_time_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_is_new_year_season = anywheresoftware.b4a.keywords.Common.False;
// from December 27 up to January 6
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_time_now)==12) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_time_now)>26) { 
_is_new_year_season = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_time_now)==1) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_time_now)<7) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (true) return _is_new_year_season;
return false;
}
/**
 * Overlaps _isnewyearseason on December 27 and 28, when both return true.
 */
public static boolean  _ischristmasseason(anywheresoftware.b4a.BA ba) throws Exception{
long _time_now = 0L;
_time_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// from November 25 up to December 28
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_time_now)==11) { 
// Days 25-30 of November qualify; day 29 or later in December does not.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_time_now)>24) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_time_now)==12) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_time_now)<29) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static float  _getuserfontscale(anywheresoftware.b4a.BA ba) throws Exception{
// Throws if _process_globals has not yet created _accessibility; a value above 1 means the user
// enlarged system text.
if (true) return funcoes._accessibility.GetUserFontScale();
return 0f;
}
/**
 * Returns whole days from start to end, both in milliseconds; Floor rounds toward negative
 * infinity, so 1.5 days gives 1 and an end half a day before the start gives -1.
 */
public static int  _daysbetween(anywheresoftware.b4a.BA ba,long _startdate,long _enddate) throws Exception{
// 8.64E07 ms in one day
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Floor((_enddate-_startdate)/(double)8.64E07));
return 0;
}
/**
 * True when the package named in the call has a launch intent, since GetApplicationIntent returns
 * an uninitialized intent otherwise; the result depends on that intent, not just on installation.
 */
public static boolean  _iswhatsappgbinstalled(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _wkam = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_wkam = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
if (true) return (_pm.GetApplicationIntent("com.gbwhatsapp")).IsInitialized();
return false;
}
}
