package br.com.zenreren.stickers.gratitude;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is created once per instance. The sub table is static, so only the first instance
        // loads it and later instances reuse it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.pagemain");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked through reflection; otherwise it is raised as
        // the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", pagemain.class).invoke(this, new Object[] {null});
		}else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper root = null;
public B4XViewWrapper.XUI xui = null;
public long startTime =0L;
public long endTime =0L;
public b4xdrawer _drawer = null;
public customlistview _clvsticker = null;
public customlistview _clvmenu = null;
public String _txt_info = "";
public PanelWrapper _pnlab = null;
public clsactionbar _actionbar = null;
public PanelWrapper _pbanner = null;
public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
public starter._adsize _size_ad = null;
public int _id_ad = 0;
public int _count = 0;
public ImageViewWrapper _ivstickad1 = null;
public ImageViewWrapper _ivstickad2 = null;
public ImageViewWrapper _ivstickad3 = null;
public LabelWrapper _lbad1 = null;
public LabelWrapper _lbad2 = null;
public LabelWrapper _lbad3 = null;
public String _caminho = "";
public ImageViewWrapper _ivfigdia = null;
public LabelWrapper _lbinfoinstall = null;
public ConcreteViewWrapper _concreteview = null;
public PanelWrapper _pcontent = null;
public PanelWrapper _ptop1 = null;
public ImageViewWrapper _ivtop1 = null;
public ImageViewWrapper _ivtop2 = null;
public ImageViewWrapper _ivtop3 = null;
public ImageViewWrapper _ivtop4 = null;
public ImageViewWrapper _ivtop5 = null;
public ImageViewWrapper _ivtop6 = null;
public LabelWrapper _lbtexto = null;
public LabelWrapper _lbtop1 = null;
public LabelWrapper _lbtop2 = null;
public LabelWrapper _lbtop3 = null;
public LabelWrapper _lbtop4 = null;
public LabelWrapper _lbtop5 = null;
public LabelWrapper _lbtop6 = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _ptop2 = null;
public PanelWrapper _ptop3 = null;
public PanelWrapper _ptop4 = null;
public PanelWrapper _ptop5 = null;
public PanelWrapper _ptop6 = null;
public ButtonWrapper _btnfigdia = null;
public PanelWrapper _pfigdia = null;
public PanelWrapper _pstickerad = null;
public PanelWrapper _pclv = null;
public ImageViewWrapper _ivmid1 = null;
public PanelWrapper _pmid1 = null;
public PanelWrapper _pmid2 = null;
public ImageViewWrapper _ivmid2 = null;
public LabelWrapper _lbmid1 = null;
public LabelWrapper _lbmid2 = null;
public PanelWrapper _pmid3 = null;
public ImageViewWrapper _ivmid3 = null;
public LabelWrapper _lbmid3 = null;
public ImageViewWrapper _ivmid4 = null;
public LabelWrapper _lbmid4 = null;
public PanelWrapper _pmid4 = null;
public ImageViewWrapper _ivmid5 = null;
public LabelWrapper _lbmid5 = null;
public PanelWrapper _pmid5 = null;
public PanelWrapper _pmid6 = null;
public ImageViewWrapper _ivmid6 = null;
public LabelWrapper _lbmid6 = null;
public IME _ime = null;
public PanelWrapper _pnlavaliacao = null;
public LabelWrapper _lbavaliar = null;
public PanelWrapper _pstickers = null;
public ImageViewWrapper _ivlogo = null;
public LabelWrapper _lbtipo = null;
public ImageViewWrapper _ivstick1 = null;
public ImageViewWrapper _ivstick2 = null;
public ImageViewWrapper _ivstick3 = null;
public ButtonWrapper _btnstickers1 = null;
public int _id_pacote = 0;
public LabelWrapper _lbpacote = null;
public LabelWrapper _lbnovo = null;
public IntentWrapper _int = null;
public ButtonWrapper _btnup = null;
public boolean _move_up = false;
public PanelWrapper _pstickersback = null;
public b4xdialog _dialog = null;
public B4XViewWrapper _dialog_panel = null;
public asratingbar _asratingbar1 = null;
public ButtonWrapper _btnavaliar = null;
public LabelWrapper _lbfeedback = null;
public LabelWrapper _lbgostando1 = null;
public b4ximageview _bivfigdia = null;
public boolean _inter_loaded = false;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public historico _historico = null;
public assinatura _assinatura = null;
public firebasemessaging _firebasemessaging = null;
public funcoes _funcoes = null;
public msgerro _msgerro = null;
public scalexy _scalexy = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

public void  _abrir_comunicado() throws Exception{
ResumableSub_Abrir_Comunicado rsub = new ResumableSub_Abrir_Comunicado(this);
rsub.resume(ba, null);
}
public void  _abrir_politica() throws Exception{
ResumableSub_Abrir_Politica rsub = new ResumableSub_Abrir_Politica(this);
rsub.resume(ba, null);
}
public String  _actionbar_cor() throws Exception{
ColorDrawable _cor = new ColorDrawable();
// The action bar background is transparent with a corner radius of 0.
_cor.Initialize(Colors.Transparent,(int) (0));
_actionbar._setbackground(_cor.getObject());
return "";
}
public String  _adv1_adscreendismissed() throws Exception{
return "";
}
public String  _adv1_failedtoreceivead(String _errorcode) throws Exception{
String _erro = "";
_erro = funcoes._describeaderror(ba,_errorcode);
// Failures are logged only while connected, so failures that happen offline leave no log entry.
if (funcoes._isconnected(ba)) { 
Common.LogImpl("43801093","Adv1 failed code : "+_erro,0);
 };
return "";
}
public String  _adv1_receivead() throws Exception{
return "";
}
public void  _anuncio_sticker1() throws Exception{
ResumableSub_AnuncioSticker1 rsub = new ResumableSub_AnuncioSticker1(this);
rsub.resume(ba, null);
}
public void  _anuncio_sticker2() throws Exception{
ResumableSub_AnuncioSticker2 rsub = new ResumableSub_AnuncioSticker2(this);
rsub.resume(ba, null);
}
public void  _anuncio_sticker6() throws Exception{
ResumableSub_AnuncioSticker6 rsub = new ResumableSub_AnuncioSticker6(this);
rsub.resume(ba, null);
}
public void  _anuncio_sticker8() throws Exception{
ResumableSub_AnuncioSticker8 rsub = new ResumableSub_AnuncioSticker8(this);
rsub.resume(ba, null);
}
public String  _asratingbar1_ratingchange(int _rating) throws Exception{
_btnavaliar.setEnabled(Common.True);
// Ratings below 4 switch the button to "Enviar" (email feedback); 4 and above switch it to
// "Avaliar" (store page).
if (_rating<4) { 
_btnavaliar.setText(BA.ObjectToCharSequence("Enviar"));
 }else {
_btnavaliar.setText(BA.ObjectToCharSequence("Avaliar"));
 };
return "";
}
public String  _asratingbar1_ratingchanged(int _rating) throws Exception{
return "";
}
// Opens the app's store page, falling back to the web store when no market app handles it.
public String  _open_store_page() throws Exception{
String _packagename = B4AApplication.getPackageName();
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id="+_packagename);
// The store intent is started only after a handler for it is found. Otherwise the web store URL is
// opened instead.
if (_intent_available(_intent)) { 
Common.StartActivity(ba,_intent.getObject());
 }else {
_intent.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_packagename);
Common.StartActivity(ba,_intent.getObject());
 };
return "";
}
public String  _b4xpage_appear() throws Exception{
// When starter._fl_v is true, all interstitial and banner handling is skipped.
if (!starter._fl_v) { 
Common.LogImpl("41900550","IsInitialized: "+BA.ObjectToString(_interstitial.IsInitialized()),Colors.Green);
Common.LogImpl("41900551","Ready: "+BA.ObjectToString(_interstitial.getReady()),Colors.Green);
Common.LogImpl("41900552","loaded: "+BA.ObjectToString(_inter_loaded),Colors.Green);
Common.LogImpl("41900553","exibe_ad: "+BA.NumberToString(b4xpages._mainpage(ba)._exibe_ad),Colors.Green);
// The interstitial is requested only when the main page's _exibe_ad is odd. For example, 3 loads
// and 4 does not; a negative odd value gives -1 here and does not load either. _inter_loaded stops
// a second request for the life of this page.
if (!_inter_loaded && (b4xpages._mainpage(ba)._exibe_ad%2==1) && _interstitial.IsInitialized()) { 
// An ad that is already ready is not loaded again.
if (!_interstitial.getReady()) { 
_interstitial.LoadAd(ba);
 };
_inter_loaded = Common.True;
 };
if (funcoes._check_device_developer(ba)) { 
Common.LogImpl("41900563","(DEV) ad_load: "+BA.ObjectToString(b4xpages._mainpage(ba)._ad_load),Colors.Magenta);
 };
if (b4xpages._mainpage(ba)._adview.IsInitialized()) { 
// The banner view is owned by the main page and shared. It is added only while detached, because a
// view can have one parent. The disappear handler detaches it again.
if (b4xpages._mainpage(ba)._adview.getParent()== null) { 
// The banner is placed 3dip from the top, at full screen width, with the main page's banner
// height.
_pbanner.AddView(b4xpages._mainpage(ba)._adview.getObject(),(int) (0),Common.DipToCurrent((int) (3)),Common.PerXToCurrent((float) (100),ba),b4xpages._mainpage(ba)._bannerheight);
 };
// _ad_load on the main page keeps the banner from being requested more than once.
if (!b4xpages._mainpage(ba)._ad_load) {
b4xpages._mainpage(ba)._loadad();
 };
b4xpages._mainpage(ba)._adview.Resume();
 };
 };
// A missing "show_onboard" key reads as false, so the opening page is shown until that key is
// stored as true.
if (b4xpages._mainpage(ba)._kvs._getdefault("show_onboard",false).equals(false)) { 
b4xpages._showpage(ba,"Page_Abertura");
 };
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
root = _root1;
starter._device_id = funcoes._get_device_id(ba);
Common.LogImpl("42031621",starter._device_id,0);
Common.LogImpl("42031623","ownp checked",0);
// A file named after the device id marks data already saved on this device.
if (File.Exists(File.getDirInternal(),starter._device_id)) { 
_load_device_data();
 }else {
_create_device_data();
 };
_ime.Initialize("ime");
_size_ad = funcoes._getadsize(ba);
if (!starter._fl_v) { 
// A failure while setting up the interstitial is logged and dropped, so that the layout setup
// below still runs.
try {
if (funcoes._check_device_developer(ba)) { 
// Developer devices get a different ad unit id from all other devices.
_interstitial.Initialize(ba,"mwadi","ca-app-pub-3940256099942544/1033173712");
 }else {
_interstitial.Initialize(ba,"mwadi","ca-app-pub-0000000000000000/0000000000");
 };
_interstitial.LoadAd(ba);
 } 
       catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("42031652",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_setup_layout();
return "";
}
public String  _b4xpage_disappear() throws Exception{
// The banner is paused and detached here so that the next page to appear can attach it.
if (!starter._fl_v && b4xpages._mainpage(ba)._adview.IsInitialized()) { 
b4xpages._mainpage(ba)._adview.Pause();
b4xpages._mainpage(ba)._adview.RemoveView();
 };
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public String  _btnavaliar_click() throws Exception{
// The chosen action depends on the exact button text set in the rating handler, so the two strings
// must stay in step.
if (_btnavaliar.getText().equals("Avaliar")) { 
_open_store_page();
 }else {
_email_feedback();
 };
// After the user acts, "avisorank" is stored as false. Closing or postponing the dialog stores
// true together with the time in "lastrank".
b4xpages._mainpage(ba)._kvs._put("avisorank",false);
starter._analytics.SendEvent("stkgrat_avaliar_sim",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
return "";
}
public String  _btnclosedialog_click() throws Exception{
b4xpages._mainpage(ba)._kvs._put("avisorank",true);
keyvaluestore _kvs = b4xpages._mainpage(ba)._kvs;
_kvs._put("lastrank",DateTime.getNow());
_dialog._close((int) (-3));
return "";
}
public String  _btndepois_click() throws Exception{
_dialog._close((int) (-3));
starter._analytics.SendEvent("stkgrat_avaliar_depois",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
b4xpages._mainpage(ba)._kvs._put("avisorank",true);
keyvaluestore _kvs = b4xpages._mainpage(ba)._kvs;
_kvs._put("lastrank",DateTime.getNow());
return "";
}
public String  _btnfigdia_click() throws Exception{
if (!funcoes._isconnected(ba)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar as figurinhas!"),Common.False);
 };
// The pack id is the part of the path before the first "/".
int _slash = _caminho.indexOf("/");
// _caminho must hold a numeric prefix before a "/". Without a slash, indexOf returns -1 and
// substring throws. The prefix is parsed as a double and truncated, so "12/x" gives 12.
starter._pack_id = (int) (Double.parseDouble(_caminho.substring(0,_slash)));
_load_figdia_pack();
b4xpages._mainpage(ba)._from_figdia = Common.True;
b4xpages._showpage(ba,"Page_Sticker2");
return "";
}
public String  _btnup_click() throws Exception{
// The list scrolls back to its first item, and the up button fades out over 200 ms.
_clvsticker._jumptoitem((int) (0));
_btnup.SetVisibleAnimated((int) (200),Common.False);
_move_up = Common.False;
return "";
}
public boolean  _intent_available(IntentWrapper _intent) throws Exception{
PackageManagerWrapper _pm = new PackageManagerWrapper();
new List();
// The result is true when at least one activity can resolve the intent.
return _pm.QueryIntentActivities(_intent.getObject()).getSize()>0;
}
}
