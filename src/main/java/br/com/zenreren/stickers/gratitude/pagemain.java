/*
 * Runs the main page of a sticker app on B4XPages. On creation it loads or creates a per-device
 * storage token, sets up an interstitial ad, then a resumable startup sequence lays out the
 * drawer, the action bar, the banner area and a scrolling list of sticker pack cards, building
 * each card in turn. User events (side menu, rating dialog, promo images, pack taps) call helper
 * methods that share static state in starter and in the main page's key-value store, mainly the
 * ads flag starter._fl_v, the interstitial counter _exibe_ad and the rating keys "avisorank" and
 * "lastrank". Every asynchronous flow is a nested ResumableSub whose resume() steps through
 * numbered states until it waits for an event and returns, and is later re-entered with that
 * event's results.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.graphics.Bitmap;
import android.text.Layout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import com.android.billingclient.api.ProductDetails;

/**
 * Implements SubDelegator so BA can ask callSub for a sub by name; the page's fields hold both its
 * views and links to the app's other modules.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static sub-name to Method table, filled from this class on the first initialization and
     * handed to every later instance's BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only when none exists yet. A second call keeps the existing BA
     * but still reruns class_globals, which replaces every field with a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.pagemain");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as the
        // "class_globals" event through BA, so in both cases fields are reset before any other sub
        // runs.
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
/**
 * Technical info text built by the InfoTecnica flow; _email_info reuses it as the body of the
 * e-mail, so it is empty until that dialog has been shown once.
 */
public String _txt_info = "";
public PanelWrapper _pnlab = null;
public clsactionbar _actionbar = null;
public PanelWrapper _pbanner = null;
public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
/**
 * Adaptive banner size taken in _b4xpage_created; its Height drives the banner panel and the
 * heights of the list and the list container in StartMainScreen.
 */
public starter._adsize _size_ad = null;
/**
 * Picks the promo image set: _loadstickerbanners sets it to Rnd(1, 3), which is 1 or 2, and the
 * promo dialogs build their asset names from the same value so they show the matching set.
 */
public int _id_ad = 0;
/**
 * Which promo _ivstickad3 opens, set by _loadstickerbanners to 6 in the holiday seasons and to 8
 * otherwise; _ivstickad3_click reads it.
 */
public int _promo_banner3 = 0;
public ImageViewWrapper _ivstickad1 = null;
public ImageViewWrapper _ivstickad2 = null;
public ImageViewWrapper _ivstickad3 = null;
public LabelWrapper _lbad1 = null;
public LabelWrapper _lbad2 = null;
public LabelWrapper _lbad3 = null;
/**
 * Asset path of the figure of the day; _btnfigdia_click takes the text before the first "/" as the
 * pack number.
 */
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
/**
 * Running card counter incremented by each CreateItem flow; it numbers the cards and decides which
 * ones get the highlighted background. Only class_globals resets it.
 */
public int _id_pacote = 0;
public LabelWrapper _lbpacote = null;
public LabelWrapper _lbnovo = null;
public IntentWrapper _int = null;
public ButtonWrapper _btnup = null;
/**
 * True while the list is scrolled past its fourth item; the close request uses it to scroll back
 * to the top instead of leaving the page.
 */
public boolean _move_up = false;
public PanelWrapper _pstickersback = null;
public b4xdialog _dialog = null;
public B4XViewWrapper _dialog_panel = null;
public asratingbar _asratingbar1 = null;
public ButtonWrapper _btnavaliar = null;
public LabelWrapper _lbfeedback = null;
public LabelWrapper _lbgostando1 = null;
public b4ximageview _bivfigdia = null;
/**
 * Guards against loading the interstitial again on each appear; set when a load is started or an
 * ad arrives, cleared when an ad closes or fails.
 */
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

/**
 * Starts the announcement flow. The call returns as soon as the dialog is shown, because the flow
 * waits for msgbox_result in its own state.
 */
public void  _abrir_comunicado() throws Exception{
ResumableSub_Abrir_Comunicado rsub = new ResumableSub_Abrir_Comunicado(this);
rsub.resume(ba, null);
}
public void  _abrir_politica() throws Exception{
ResumableSub_Abrir_Politica rsub = new ResumableSub_Abrir_Politica(this);
rsub.resume(ba, null);
}
/**
 * Gives the action bar a transparent background with no corner radius, so the page's own
 * background shows through behind the title.
 */
public String  _actionbar_cor() throws Exception{
ColorDrawable _cor = new ColorDrawable();
_cor.Initialize(Colors.Transparent,(int) (0));
_actionbar._setbackground(_cor.getObject());
return "";
}
public String  _adv1_adscreendismissed() throws Exception{
return "";
}
/**
 * Converts the error code to text through funcoes and logs it only when the device is online, so
 * failures while offline leave no log entry.
 */
public String  _adv1_failedtoreceivead(String _errorcode) throws Exception{
String _erro = "";
_erro = funcoes._describeaderror(ba,_errorcode);
if (funcoes._isconnected(ba)) { 
Common.LogImpl("43801093","Adv1 failed code : "+_erro,0);
 };
return "";
}
public String  _adv1_receivead() throws Exception{
return "";
}
/**
 * Each of these wrappers starts one promo dialog flow and returns immediately; the dialog itself
 * runs asynchronously.
 */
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
/**
 * Any rating enables the submit button, which the review dialog disables when shown. Ratings below
 * 4 label it "Enviar" and 4 or 5 label it "Avaliar"; _btnavaliar_click reads that text, so a
 * rating of 3 sends a feedback e-mail while 5 opens the store page.
 */
public String  _asratingbar1_ratingchange(int _rating) throws Exception{
_btnavaliar.setEnabled(Common.True);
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
// Tries the market scheme first, and _intent_available asks the package manager whether any
// activity can handle it.
_intent.Initialize("android.intent.action.VIEW","market://details?id="+_packagename);
if (_intent_available(_intent)) { 
Common.StartActivity(ba,_intent.getObject());
 }else {
// Reuses the same wrapper with the web address of the same store page, so the user still lands on
// it without a market app.
_intent.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_packagename);
Common.StartActivity(ba,_intent.getObject());
 };
return "";
}
/**
 * Called by B4XPages each time this page becomes visible; ad work is skipped entirely once ads are
 * unlocked, and the onboarding check runs in every case.
 */
public String  _b4xpage_appear() throws Exception{
if (!starter._fl_v) { 
Common.LogImpl("41900550","IsInitialized: "+BA.ObjectToString(_interstitial.IsInitialized()),Colors.Green);
Common.LogImpl("41900551","Ready: "+BA.ObjectToString(_interstitial.getReady()),Colors.Green);
Common.LogImpl("41900552","loaded: "+BA.ObjectToString(_inter_loaded),Colors.Green);
Common.LogImpl("41900553","exibe_ad: "+BA.NumberToString(b4xpages._mainpage(ba)._exibe_ad),Colors.Green);
// Loads the interstitial only on odd _exibe_ad values, the same parity on which
// showInterstitialIfDue shows it. With _exibe_ad = 3 a load starts here, and the next pack tap
// shows the ad and moves the counter to 4.
if (!_inter_loaded && (b4xpages._mainpage(ba)._exibe_ad%2==1) && _interstitial.IsInitialized()) { 
if (!_interstitial.getReady()) { 
_interstitial.LoadAd(ba);
 };
// Marks the ad as loading even when it was already ready, so later appears skip this block until
// mwadi_adclosed or mwadi_failedtoreceivead clears the flag.
_inter_loaded = Common.True;
 };
if (funcoes._check_device_developer(ba)) { 
Common.LogImpl("41900563","(DEV) ad_load: "+BA.ObjectToString(b4xpages._mainpage(ba)._ad_load),Colors.Magenta);
 };
// The banner view belongs to the main page; _b4xpage_disappear detaches it, so here it is put back
// into _pbanner, 3 dip from the top and full screen width, only when it has no parent.
if (b4xpages._mainpage(ba)._bannerad.IsInitialized()) { 
if (b4xpages._mainpage(ba)._bannerad.getParent()== null) { 
_pbanner.AddView(b4xpages._mainpage(ba)._bannerad.getObject(),(int) (0),Common.DipToCurrent((int) (3)),Common.PerXToCurrent((float) (100),ba),b4xpages._mainpage(ba)._bannerheight);
 };
// Requests a banner only when the main page reports none loaded yet, then resumes it after the
// pause done on disappear.
if (!b4xpages._mainpage(ba)._ad_load) {
b4xpages._mainpage(ba)._loadbanner();
 };
b4xpages._mainpage(ba)._bannerad.Resume();
 };
 };
// The default false means a store with no "show_onboard" key also opens the opening page, so first
// runs see it.
if (b4xpages._mainpage(ba)._kvs._getdefault("show_onboard",false).equals(false)) { 
b4xpages._showpage(ba,"Page_Abertura");
 };
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
/**
 * Runs the close checks as a resumable flow and hands B4XPages its wrapper; the flow's result
 * false keeps the page open and true lets it close.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Order matters here: the device id names the token file, the token load sets the ads flag, and
 * StartMainScreen reads that flag when it lays out the banner.
 */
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
// Sets up the soft keyboard helper with the "ime" event prefix.
_ime.Initialize("ime");
_size_ad = funcoes._getadaptivebannersize(ba);
// Users with ads unlocked never get an interstitial object set up, so later code checks
// IsInitialized before touching it.
if (!starter._fl_v) { 
try {
// Developer devices use a different ad unit id from all other devices; both register events under
// the "mwadi" prefix.
if (funcoes._check_device_developer(ba)) { 
_interstitial.Initialize(ba,"mwadi","ca-app-pub-3940256099942544/1033173712");
 }else {
_interstitial.Initialize(ba,"mwadi","ca-app-pub-0000000000000000/0000000000");
 };
_interstitial.LoadAd(ba);
 } 
       catch (Exception e) {
// A failure here is stored as LastException and logged, and page setup still continues to
// StartMainScreen.
ba.setLastException(e);
Common.LogImpl("42031652",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_startmainscreen();
return "";
}
public String  _b4xpage_disappear() throws Exception{
// Pauses the shared banner and detaches it so _b4xpage_appear can attach it again to this page's
// banner panel.
if (!starter._fl_v && b4xpages._mainpage(ba)._bannerad.IsInitialized()) { 
b4xpages._mainpage(ba)._bannerad.Pause();
b4xpages._mainpage(ba)._bannerad.RemoveView();
 };
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public String  _btnavaliar_click() throws Exception{
// The text set by _asratingbar1_ratingchange picks the action: "Avaliar" opens the store and any
// other text sends the feedback e-mail.
if (_btnavaliar.getText().equals("Avaliar")) { 
_open_store_page();
 }else {
_email_feedback();
 };
// Clearing "avisorank" stops the rating prompt and the rating card from appearing on later starts,
// whichever action was taken.
b4xpages._mainpage(ba)._kvs._put("avisorank",false);
starter._analytics.SendEvent("stkgrat_avaliar_sim",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
return "";
}
public String  _btnclosedialog_click() throws Exception{
// Keeping "avisorank" true and stamping "lastrank" with now means StartMainScreen shows the prompt
// again only after more than one day.
b4xpages._mainpage(ba)._kvs._put("avisorank",true);
b4xpages._mainpage(ba)._kvs._put("lastrank",DateTime.getNow());
_dialog._close(DialogResponse.CANCEL);
return "";
}
/**
 * Same effect on the store as closing the dialog, plus an analytics event recording the choice to
 * rate later.
 */
public String  _btndepois_click() throws Exception{
_dialog._close(DialogResponse.CANCEL);
starter._analytics.SendEvent("stkgrat_avaliar_depois",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
b4xpages._mainpage(ba)._kvs._put("avisorank",true);
b4xpages._mainpage(ba)._kvs._put("lastrank",DateTime.getNow());
return "";
}
public String  _btnfigdia_click() throws Exception{
if (!funcoes._isconnected(ba)) { 
// The toast is shown on every offline tap, and the method returns early unless the device is a
// developer one.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar as figurinhas!"),Common.False);
// Developer devices may continue without a connection
if (Common.Not(funcoes._check_device_developer(ba))) { 
if (true) return "";
 };
 };
// The pack id is the part of the path before the first "/".
int _slash = _caminho.indexOf("/");
// Parses the text before the first slash as a number, so a path "7/7-2.webp" gives pack 7. A path
// without a slash makes indexOf return -1 and substring throws.
starter._pack_id = (int) (Double.parseDouble(_caminho.substring(0,_slash)));
// _load_figdia_pack sets the start index and may show the interstitial before the sticker page is
// opened.
_load_figdia_pack();
b4xpages._mainpage(ba)._loadpending = Common.True;
b4xpages._showpage(ba,"Page_Sticker2");
return "";
}
public String  _btnup_click() throws Exception{
// Jumps to the first item and hides the button with a 200 ms animation, clearing _move_up so the
// close request no longer scrolls.
_clvsticker._jumptoitem((int) (0));
_btnup.SetVisibleAnimated((int) (200),Common.False);
_move_up = Common.False;
return "";
}
public boolean  _intent_available(IntentWrapper _intent) throws Exception{
PackageManagerWrapper _pm = new PackageManagerWrapper();
// True when at least one installed activity resolves the intent.
return _pm.QueryIntentActivities(_intent.getObject()).getSize()>0;
}
// Makes this device's storage token, saves it in the file named after the device id and reads it back.
public String  _create_device_data() throws Exception{
// Rnd's upper bound is exclusive, so the token lies from 100000 to 999999999 and fits in an int.
starter._storagetoken = Common.Rnd((int) (100000),(int) (1000000000));
// Stores the token as text in the file named after the device id, then reads it back so the
// purchase check runs on the same path as for a returning device.
File.WriteString(File.getDirInternal(),starter._device_id,BA.NumberToString(starter._storagetoken));
_load_device_data();
return "";
}
// Reads this device's storage token, then unlocks or resets the ads by the saved purchase.
public String  _load_device_data() throws Exception{
// The content is trimmed and parsed through Double before the int cast, so a trailing newline or a
// decimal form still reads back; non-numeric content throws NumberFormatException.
starter._storagetoken = (int) (Double.parseDouble(File.ReadString(File.getDirInternal(),starter._device_id).trim()));
// The purchase check decides between unlocking and resetting the ad flags on every page creation,
// so a deleted purchase file turns ads back on.
if (funcoes._check_purchase(ba,starter._purchasefilename)) { 
_unlockpurchase();
 }else {
resetAdsUnlock();
 };
return "";
}
// Flags the chosen pack for loading by the sticker page and shows the interstitial when it is due.
public String  _preparestickerpack() throws Exception{
// The sticker page reads _loadpending to know that a pack was chosen; showInterstitialIfDue also
// advances the ad counter.
b4xpages._mainpage(ba)._loadpending = Common.True;
showInterstitialIfDue();
return "";
}
// Opens the pack of the figure of the day.
public String  _load_figdia_pack() throws Exception{
// The figure's pack number becomes the index the sticker page starts from.
starter._startindex = starter._pack_id;
_preparestickerpack();
return "";
}

    // Marks the purchase as confirmed in the starter service.
    public String _unlockpurchase() throws Exception {
        // Sets the same flags as _confirmacompra but writes no purchase file, because here the
        // file was already found.
        starter._fl_v = true;
        starter._adsunlockstatus = 1;
        Common.LogImpl("45177348", "LB", 0);
        return "";
    }

    /**
     * Replaces each field with a fresh, uninitialized wrapper; later layout loads bind the
     * designer views to the view fields by name.
     */
    public String _class_globals() throws Exception {
        root = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        startTime = 0L;
        endTime = 0L;
        _drawer = new b4xdrawer();
        _clvsticker = new customlistview();
        _clvmenu = new customlistview();
        _txt_info = "";
        _pnlab = new PanelWrapper();
        _actionbar = new clsactionbar();
        _pbanner = new PanelWrapper();
        _interstitial = new AdViewWrapper.InterstitialAdWrapper();
        _size_ad = new starter._adsize();
        _id_ad = 0;
        _promo_banner3 = 0;
        _ivstickad1 = new ImageViewWrapper();
        _ivstickad2 = new ImageViewWrapper();
        _ivstickad3 = new ImageViewWrapper();
        _lbad1 = new LabelWrapper();
        _lbad2 = new LabelWrapper();
        _lbad3 = new LabelWrapper();
        _caminho = "";
        _ivfigdia = new ImageViewWrapper();
        _lbinfoinstall = new LabelWrapper();
        _concreteview = new ConcreteViewWrapper();
        _pcontent = new PanelWrapper();
        _ptop1 = new PanelWrapper();
        _ivtop1 = new ImageViewWrapper();
        _ivtop2 = new ImageViewWrapper();
        _ivtop3 = new ImageViewWrapper();
        _ivtop4 = new ImageViewWrapper();
        _ivtop5 = new ImageViewWrapper();
        _ivtop6 = new ImageViewWrapper();
        _lbtexto = new LabelWrapper();
        _lbtop1 = new LabelWrapper();
        _lbtop2 = new LabelWrapper();
        _lbtop3 = new LabelWrapper();
        _lbtop4 = new LabelWrapper();
        _lbtop5 = new LabelWrapper();
        _lbtop6 = new LabelWrapper();
        _panel1 = new PanelWrapper();
        _ptop1 = new PanelWrapper();
        _ptop2 = new PanelWrapper();
        _ptop3 = new PanelWrapper();
        _ptop4 = new PanelWrapper();
        _ptop5 = new PanelWrapper();
        _btnfigdia = new ButtonWrapper();
        _ptop6 = new PanelWrapper();
        _pstickerad = new PanelWrapper();
        _pclv = new PanelWrapper();
        _ivmid1 = new ImageViewWrapper();
        _pmid1 = new PanelWrapper();
        _pmid2 = new PanelWrapper();
        _ivmid2 = new ImageViewWrapper();
        _lbmid1 = new LabelWrapper();
        _lbmid2 = new LabelWrapper();
        _pmid3 = new PanelWrapper();
        _ivmid3 = new ImageViewWrapper();
        _lbmid3 = new LabelWrapper();
        _ivmid4 = new ImageViewWrapper();
        _lbmid4 = new LabelWrapper();
        _pmid4 = new PanelWrapper();
        _ivmid5 = new ImageViewWrapper();
        _lbmid5 = new LabelWrapper();
        _pmid5 = new PanelWrapper();
        _pmid6 = new PanelWrapper();
        _ivmid6 = new ImageViewWrapper();
        _lbmid6 = new LabelWrapper();
        _ime = new IME();
        _pnlavaliacao = new PanelWrapper();
        _lbavaliar = new LabelWrapper();
        _pstickers = new PanelWrapper();
        _ivlogo = new ImageViewWrapper();
        _lbtipo = new LabelWrapper();
        _ivstick1 = new ImageViewWrapper();
        _ivstick2 = new ImageViewWrapper();
        _ivstick3 = new ImageViewWrapper();
        _btnstickers1 = new ButtonWrapper();
        _id_pacote = 0;
        _lbpacote = new LabelWrapper();
        _lbnovo = new LabelWrapper();
        _int = new IntentWrapper();
        _btnup = new ButtonWrapper();
        _move_up = false;
        _pstickersback = new PanelWrapper();
        _dialog = new b4xdialog();
        _dialog_panel = new B4XViewWrapper();
        _asratingbar1 = new asratingbar();
        _btnavaliar = new ButtonWrapper();
        _lbfeedback = new LabelWrapper();
        _lbgostando1 = new LabelWrapper();
        _bivfigdia = new b4ximageview();
        _inter_loaded = false;
        return "";
    }

    public void _clvmenu_itemclick(int index, Object value) throws Exception {
        // Passes the clicked item's value to the menu flow, which branches on it.
        new ResumableSub_clvMenu_ItemClick(this, index, value).resume(ba, null);
    }

    // Shows the "back to top" button once the list has scrolled past the fourth item.
    public String _clvsticker_visiblerangechanged(int firstIndex, int lastIndex) throws Exception {
        if (_btnup.IsInitialized()) {
            // Last visible index 5 shows the button, while 3 hides it; the two branches cover
            // every index.
            if (lastIndex > 3) {
                if (!_btnup.getVisible()) {
                    _btnup.SetVisibleAnimated(200, true);
                }
                _move_up = true;
            } else if (lastIndex < 4) {
                if (_btnup.getVisible()) {
                    _btnup.SetVisibleAnimated(200, false);
                }
                _move_up = false;
            }
        }
        return "";
    }

    public String _shareapp() throws Exception {
        IntentWrapper wrapper = new IntentWrapper();
        // A SEND intent with plain text; wrapping it in a chooser lets the user pick the sharing
        // app each time.
        wrapper.Initialize("android.intent.action.SEND", "");
        wrapper.PutExtra("android.intent.extra.TEXT",
                "Figurinhas, status e cart\u00f5es com mensagens de gratid\u00e3o.\nConfira este incr\u00edvel app na Play Store: \nhttps://play.google.com/store/apps/details?id=com.example.stickerapp");
        wrapper.SetType("text/plain");
        wrapper.WrapAsIntentChooser("Compartilhar");
        Common.StartActivity(ba, wrapper.getObject());
        return "";
    }

    /**
     * Reached by name through callSub ("CONFIRMACOMPRA") after a purchase; it unlocks the ads and
     * writes the purchase file with the storage token.
     */
    public String _confirmacompra() throws Exception {
        starter._fl_v = true;
        starter._adsunlockstatus = 1;
        _purchased_noads(true);
        return "";
    }

    public String _create_actionbar() throws Exception {
        // Adds the menu button with the Home_Click event; the returned view is kept so the drawer
        // events can swap its icon.
        _concreteview = _actionbar._addbutton(Common.LoadBitmap(File.getDirAssets(),
                "ic_menu_black_24dp.png").getObject(), "", (byte) 5, (short) 1, "Home_Click", "", 0);
        // Moves the title right by the bar height, the width the square button takes.
        _actionbar._lbtitle.setLeft(_actionbar._getpanel().getHeight());
        _actionbar._lbtitle.setTextColor(Colors.RGB(0, 90, 100));
        _actionbar._lbtitle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _actionbar._lbtitle.setTextSize(19.0F);
        _actionbar._lbtitle.setText(BA.ObjectToCharSequence("Figurinhas de Gratid\u00e3o"));
        // Draws a white shadow under the title through funcoes, then makes the bar transparent.
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _actionbar._lbtitle.getObject()), 3.0F, 2.0F, 2.0F, Colors.White);
        _actionbar_cor();
        return "";
    }

    public Common.ResumableSubWrapper _createitem(int width, String title, int id, String novo) throws Exception {
        // Starts the card builder and returns its wrapper, so StartMainScreen can wait for
        // "complete" and receive the finished panel.
        ResumableSub_CreateItem item = new ResumableSub_CreateItem(this, width, title, id, novo);
        item.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), item);
    }

    // Loads the layout once to measure its height, then builds the final panel with the given margin.
    public PanelWrapper _createlayoutpanel(int width, String layoutName, int margin) throws Exception {
        B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The measuring panel is full-screen so layout anchors resolve at the real screen size;
        // the first child of the loaded layout is its root, whose height is read.
        measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measurePanel.LoadLayout(layoutName, ba);
        int height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measurePanel.GetView(0).getObject())).getHeight();
        measurePanel.RemoveAllViews();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The final panel is offset left by the margin and its height grows by twice the margin: a
        // 200 px layout with margin 10 gives a 220 px item.
        panel.SetLayoutAnimated(0, margin, 0, width, height);
        panel.LoadLayout(layoutName, ba);
        panel.setHeight(height + margin * 2);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    // Builds the "rate the app" block with its star label and message.
    public PanelWrapper _createratingpanel(int width) throws Exception {
        B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measurePanel.LoadLayout("blocoAvalia", ba);
        PanelWrapper measuredRoot = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measurePanel.GetView(0).getObject());
        int height = measuredRoot.getHeight();
        measurePanel.RemoveAllViews();
        // Both the measuring panel and its root are emptied before the layout is loaded again into
        // the real panel.
        measuredRoot.RemoveAllViews();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        panel.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), width, height);
        panel.LoadLayout("blocoAvalia", ba);
        // Adds 3 percent of the screen height under the block as spacing in the list.
        panel.setHeight(height + Common.PerYToCurrent(3.0F, ba));
        PanelWrapper layoutRoot = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) panel.GetView(0).getObject());
        CSBuilder builder = new CSBuilder();
        // Five copies of one icon-font glyph in gold at size 17, then plain text, form the rating
        // label.
        builder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(240, 210, 15)).Size(17)
                .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop().Pop();
        builder.Append(BA.ObjectToCharSequence(" Avaliar")).PopAll();
        _lbavaliar.setText(BA.ObjectToCharSequence(builder.getObject()));
        // The second child of the layout root is taken as the message label; a non-TextView there
        // would fail the cast.
        LabelWrapper message = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) layoutRoot.GetView(1).getObject());
        builder.Initialize().Bold().Append(BA.ObjectToCharSequence("Poderia avali\u00e1-lo na Play Store?")).Pop()
                .Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("A sua boa avalia\u00e7\u00e3o nos ajuda a melhorar ainda mais o app."))
                .PopAll();
        message.setText(BA.ObjectToCharSequence(builder.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    public PanelWrapper  createSeparator(int width) throws Exception{
        // Fixed separator height: 38 dip plus 1 percent of the screen height.
        int h = Common.DipToCurrent((int) (38)) + Common.PerYToCurrent((float) (1),ba);
        B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba,"");

        p.SetLayoutAnimated(0, (int) (0), (int) (0), width, h);
        p.LoadLayout("laySepara",ba);

        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) p.getObject());
    }
    public String  _criar_menu() throws Exception{
        // The value passed with each item is the code that the menu flow dispatches on, so
        // changing a value here needs the same change there.
        int textSize = 0;
        CSBuilder builder = new CSBuilder();
        if (funcoes._check_device_developer(ba)) {Common.LogImpl("42621441","(DEV) Criar_Menu",0);};
        // Icons are drawn 8 units larger than the designer label text.
        textSize = (int) _clvmenu._designerlabel.getTextSize()+8;
        builder.Initialize().Bold().Size(textSize).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe88f)))).Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent((int) (5)));
        builder.Append(BA.ObjectToCharSequence("Informativo")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),30);

        builder.Initialize().Bold().Size(textSize).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe898)))).Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent((int) (5)));
        builder.Append(BA.ObjectToCharSequence("Remover Anúncios")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),6);

        builder.Initialize().Bold().Append(BA.ObjectToCharSequence("Informações Técnicas")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),8);

        builder.Initialize().Bold().Append(BA.ObjectToCharSequence("Fale Conosco")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),10);

        builder.Initialize().Bold().Append(BA.ObjectToCharSequence("Créditos")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),12);

        builder.Initialize().Bold().Append(BA.ObjectToCharSequence("Sobre")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),14);

        builder.Initialize().Bold().Size(textSize).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe32a)))).Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent((int) (5)));
        builder.Append(BA.ObjectToCharSequence("Política de Privacidade")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),20);

        builder.Initialize().Bold().Size(textSize).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe838)))).Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent((int) (5)));
        builder.Append(BA.ObjectToCharSequence("Gostando do App? Avalie...")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),16);

        builder.Initialize().Bold().Size(textSize).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe80d)))).Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent((int) (5)));
        builder.Append(BA.ObjectToCharSequence("Compartilhe este App")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),18);

        builder.Initialize().Bold().Size(textSize).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe929)))).Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent((int) (5)));
        builder.Append(BA.ObjectToCharSequence("Reiniciar o App")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),710);

        // The entry with code 700 is added only on developer devices; its branch asks for an
        // access code.
        if (funcoes._check_device_developer(ba)) {
            _clvmenu._addtextitem("PREMIUM",700);

        }
        return "";
    }
    public void  showReviewDialog() throws Exception{
        ResumableSub_DialogReview rsub = new ResumableSub_DialogReview(this);
        rsub.resume(ba, null);
    }
    public String  _drawer_drawerclosed() throws Exception{
        // Both drawer events load the icon from assets and set it on the menu button kept by
        // _create_actionbar.
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(File.getDirAssets(),"ic_menu_black_24dp.png");
        _actionbar.setIcon(_concreteview, b.getObject());
        return "";
    }
    public String  _drawer_draweropened() throws Exception{
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(File.getDirAssets(),"ic_close_black_24dp.png");
        _actionbar.setIcon(_concreteview, b.getObject());
        return "";
    }
    public String  _email_contato() throws Exception{
        // A SENDTO intent with a mailto: URI lets only e-mail apps handle it; the subject carries
        // the app name, version name and version code.
        _int = new IntentWrapper();
        _int.Initialize("android.intent.action.SENDTO","mailto:");
        _int.PutExtra("android.intent.extra.EMAIL",new String[]{"contact@appmaker.example"});
        _int.PutExtra("android.intent.extra.SUBJECT",Common.Application.getLabelName()+" "+Common.Application.getVersionName()+" ("+BA.NumberToString(Common.Application.getVersionCode())+")");
        _int.PutExtra("android.intent.extra.TEXT","Informações, dúvidas ou sugestões...\n");
        _int.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba,_int.getObject());
        return "";
    }
    public String  _email_feedback() throws Exception{
        _int = new IntentWrapper();
        _int.Initialize("android.intent.action.SENDTO","mailto:");
        _int.PutExtra("android.intent.extra.EMAIL",new String[]{"contact@appmaker.example"});
        _int.PutExtra("android.intent.extra.SUBJECT",Common.Application.getLabelName()+" "+Common.Application.getVersionName());
        _int.PutExtra("android.intent.extra.TEXT","Dê seu feedback e sugestões de melhorias para o app...\n");
        _int.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba,_int.getObject());
        return "";
    }
    public String  _email_info() throws Exception{
        _int = new IntentWrapper();
        _int.Initialize("android.intent.action.SENDTO","mailto:");
        _int.PutExtra("android.intent.extra.EMAIL",new String[]{"contact@appmaker.example"});
        // Sends the text built by the technical info dialog followed by the app's log buffer from
        // starter.
        _int.PutExtra("android.intent.extra.SUBJECT","Informações Técnicas: "+starter._encodedtext3);
        _int.PutExtra("android.intent.extra.TEXT",_txt_info+"\n\nLOGS DO APLICATIVO:\n"+BA.ObjectToString(starter._logbuffer));
        _int.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba,_int.getObject());
        return "";
    }
    public String  _email_versaopaga() throws Exception{
        _int = new IntentWrapper();
        _int.Initialize("android.intent.action.SENDTO","mailto:");
        _int.PutExtra("android.intent.extra.EMAIL",new String[]{"contact@appmaker.example"});
        _int.PutExtra("android.intent.extra.SUBJECT",starter._encodedtext3+" "+Common.Application.getVersionName());
        _int.PutExtra("android.intent.extra.TEXT","Tenho interesse na versão paga sem anúncios...\n");
        _int.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba,_int.getObject());
        return "";
    }
    public String  showInterstitialIfDue() throws Exception{
        // Nothing happens and the counter stays put once ads are unlocked.
        if (starter._fl_v == false) {
            // the interstitial is shown on every other call
            if ((b4xpages._mainpage(ba)._exibe_ad)%(2)==1) {
                if (_interstitial.IsInitialized() && _interstitial.getReady()) {
                    _interstitial.Show(ba);
                }
            }
            // The counter lives on the main page, so each call from any page advances it. Starting
            // from 0, the first call only moves it to 1, and the second call shows the ad if it is
            // ready and moves it to 2.
            b4xpages._mainpage(ba)._exibe_ad = (int) (b4xpages._mainpage(ba)._exibe_ad+1);
        }
        return "";
    }

    public void loadInventory() throws Exception{
        // Starts the price lookup for the ad removal product; the call returns before billing
        // answers.
        ResumableSub_GetInventoryInformation rsub = new ResumableSub_GetInventoryInformation(this);
        rsub.resume(ba, null);
    }
    public String  _home_click(clsactionbar act,ConcreteViewWrapper view) throws Exception{
        // Toggles the left drawer, so one button both opens and closes it.
        _drawer._setleftopen(Common.Not(_drawer._getleftopen()));
        return "";
    }
    public String  showCredits() throws Exception{
        CSBuilder builder = new CSBuilder();
        builder.Initialize().Append(BA.ObjectToCharSequence("- Icons made by Freepik from www.flaticon.com is licensed by CC 3.0 BY")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- Os ícones utilizados no aplicativo estão disponíveis nos sites:")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("iconsdb.com, shareicon.net, flaticon.com e flaticons.net")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- Imagens adicionais: pixabay.com | pngtree.com")).PopAll();
        // Shown without waiting, so the menu flow ends while the box is still open.
        Common.MsgboxAsync(BA.ObjectToCharSequence(builder.getObject()),BA.ObjectToCharSequence("Créditos"),ba);
        return "";
    }
    public String  showAbout() throws Exception{
        CSBuilder builder = new CSBuilder();
        builder.Initialize().Append(BA.ObjectToCharSequence("Aplicativo desenvolvido por: ")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("Exemplo Apps")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("appmaker.example")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Confira outros aplicativos:")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- apps.example")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- cards.example")).PopAll();
        Common.MsgboxAsync(BA.ObjectToCharSequence(builder.getObject()),BA.ObjectToCharSequence("Sobre"),ba);
        return "";
    }
    public void  showTechnicalInfo() throws Exception{
        ResumableSub_InfoTecnica rsub = new ResumableSub_InfoTecnica(this);
        rsub.resume(ba, null);
    }

    public Object _initialize(BA ba) throws Exception {
        // Returns this so the caller can chain the new instance.
        innerInitialize(ba);
        return this;
    }
    public String  _ivstickad1_click() throws Exception{
        _anuncio_sticker1();
        return "";
    }
    public String  _ivstickad2_click() throws Exception{
        _anuncio_sticker2();
        return "";
    }
    /**
     * Values 5 and 6 both show _anuncio_sticker6, 8 shows _anuncio_sticker8, and any other value
     * does nothing.
     */
    public String  _ivstickad3_click() throws Exception{
        if (_promo_banner3 != 5) {
            // With _promo_banner3 = 6 the second test fails and the holiday promo opens; 8 reaches
            // the last test.
            if (_promo_banner3 != 6) {
                if (_promo_banner3 == 8) {
                    _anuncio_sticker8();
                }
            } else {
                _anuncio_sticker6();
            }
        } else {
            _anuncio_sticker6();
        }
        return "";
    }
    public String  _lbavaliar_click() throws Exception{
        // Same as accepting in the rating dialog: stops later prompts, records the event and opens
        // the store page.
        b4xpages._mainpage(ba)._kvs._put("avisorank", false);
        starter._analytics.SendEvent("stkgrat_avaliar_sim",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        _open_store_page();
        return "";
    }
    public void  _lbnaoavaliar_click() throws Exception{
        // Runs the follow-up dialog asynchronously; the click handler returns right away.
        ResumableSub_lbNaoAvaliar_Click rsub = new ResumableSub_lbNaoAvaliar_Click(this);
        rsub.resume(ba, null);
    }
    public String  requestReview() throws Exception{
        // Only opens the custom review dialog.
        showReviewDialog();
        return "";
    }
    public String  _mwadi_adclosed() throws Exception{
        anywheresoftware.b4a.keywords.Common.LogImpl("44063233","mwadi_AdClosed",-256);
        // Clearing the flag lets the next page appear start a new load.
        _inter_loaded = anywheresoftware.b4a.keywords.Common.False;
        return "";
    }
    public String  _mwadi_failedtoreceivead(String errorCode) throws Exception{
        // Converts the code before logging; whatever the connection state, the flag is cleared so
        // a later appear retries.
        errorCode = funcoes._describeaderror(ba,errorCode);
        if (funcoes._isconnected(ba)==anywheresoftware.b4a.keywords.Common.True) { 
        anywheresoftware.b4a.keywords.Common.LogImpl("43997701","mwadi failed code : "+errorCode,0);
        };
        _inter_loaded = anywheresoftware.b4a.keywords.Common.False;
        return "";
    }
    public String  _mwadi_receivead() throws Exception{
        anywheresoftware.b4a.keywords.Common.LogImpl("44128770","mwadi received",0);
        // Set again when an ad actually arrives, so an appear that already started the load does
        // not start another.
        _inter_loaded = anywheresoftware.b4a.keywords.Common.True;
        return "";
    }
    public String  resetAdsUnlock() throws Exception{
        // Turns ads back on and zeroes the unlock status.
        starter._fl_v = anywheresoftware.b4a.keywords.Common.False;
        starter._adsunlockstatus = (int) (0);
        anywheresoftware.b4a.keywords.Common.LogImpl("45242884","NLB",0);
        return "";
    }

public String  _loadstickerbanners() throws Exception{
CSBuilder _cs = null;
// Rnd excludes its maximum, so the set number is 1 or 2 and the first two images use "1-1.webp" or
// "1-2.webp".
_id_ad = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (3));
// Each image is scaled to its view's current size, so the views must already be laid out;
// StartMainScreen calls this after the promo block is loaded.
_ivstickad1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1-"+BA.NumberToString(_id_ad)+".webp",_ivstickad1.getWidth(),_ivstickad1.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_ivstickad2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2-"+BA.NumberToString(_id_ad)+".webp",_ivstickad2.getWidth(),_ivstickad2.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_cs = new CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold().Append(BA.ObjectToCharSequence("Amor e Cantadas")).PopAll();
_lbad1.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas da")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Bold().Append(BA.ObjectToCharSequence("Bíblia")).PopAll();
_lbad2.setText(BA.ObjectToCharSequence(_cs.getObject()));
// The Christmas test runs before the new year test; both seasons show the same holiday image and
// text.
if (funcoes._ischristmasseason(ba)) { 
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold().Append(BA.ObjectToCharSequence("Natal e Ano Novo")).PopAll();
_lbad3.setText(BA.ObjectToCharSequence(_cs.getObject()));
_ivstickad3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6-"+BA.NumberToString(_id_ad)+".webp",_ivstickad3.getWidth(),_ivstickad3.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
// Each branch sets the promo that _ivstickad3_click opens: 6 for the holiday promo, 8 for Jesus.
_promo_banner3 = (int) (6);
 }else if(funcoes._isnewyearseason(ba)) { 
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold().Append(BA.ObjectToCharSequence("Natal e Ano Novo")).PopAll();
_lbad3.setText(BA.ObjectToCharSequence(_cs.getObject()));
_ivstickad3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6-"+BA.NumberToString(_id_ad)+".webp",_ivstickad3.getWidth(),_ivstickad3.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_promo_banner3 = (int) (6);
 }else {
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold().Append(BA.ObjectToCharSequence("Jesus")).PopAll();
_ivstickad3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"8-"+BA.NumberToString(_id_ad)+".webp",_ivstickad3.getWidth(),_ivstickad3.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_lbad3.setText(BA.ObjectToCharSequence(_cs.getObject()));
_promo_banner3 = (int) (8);
 };
// The title built in whichever branch ran is written to the third label here as well.
_lbad3.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Blue marks the words "CLIQUE" and "PARA VER E INSTALAR" in the install hint.
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (220))).Append(BA.ObjectToCharSequence("CLIQUE")).Pop().Append(BA.ObjectToCharSequence(" NA IMAGEM ABAIXO ")).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (220))).Append(BA.ObjectToCharSequence("PARA VER E INSTALAR")).PopAll();
_lbinfoinstall.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
public String  _pstickers_click() throws Exception{
// As with the figure of the day, offline taps show a toast and stop unless the device is a
// developer one.
if (anywheresoftware.b4a.keywords.Common.Not(funcoes._isconnected(ba))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para acessar as figurinhas!"),anywheresoftware.b4a.keywords.Common.False);
// Developer devices may continue without a connection
if (anywheresoftware.b4a.keywords.Common.Not(funcoes._check_device_developer(ba))) { 
if (true) return "";
 };
 };
// Sender is the tapped card panel; the list finds its item and returns the value given when the
// card was added, which is the pack number, so a card added with 26 starts the sticker page at 26.
starter._startindex = (int)(BA.ObjectToNumber(_clvsticker._getvalue(_clvsticker._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))))));
// The interstitial may show here before the sticker page opens.
_preparestickerpack();
b4xpages._mainpage(ba)._loadpending = anywheresoftware.b4a.keywords.Common.True;
b4xpages._showpage(ba,"Page_Sticker2");
return "";
}
public String  _purchased_noads(boolean _gerar_token) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
// True writes the purchase file and false deletes it.
if (_gerar_token==anywheresoftware.b4a.keywords.Common.True) { 
// Writes the purchase marker file once
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename)==anywheresoftware.b4a.keywords.Common.False) { 
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename,anywheresoftware.b4a.keywords.Common.False).getObject()));
// The file holds the storage token as one text line.
_writer.WriteLine(BA.NumberToString(starter._storagetoken));
_writer.Close();
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename);
 };
 };
return "";
}
public void  _reativarcompra() throws Exception{
// Starts the restore flow, which first asks for confirmation.
ResumableSub_ReativarCompra rsub = new ResumableSub_ReativarCompra(this);
rsub.resume(ba, null);
}
public void  _rmv() throws Exception{
// Starts the purchase flow for the ad removal product.
ResumableSub_rmv rsub = new ResumableSub_rmv(this);
rsub.resume(ba, null);
}
public String  _initlastrank() throws Exception{
// Stamps the first-run time only when "lastrank" is missing, so a new user sees no prompt until
// more than one day has passed.
if (b4xpages._mainpage(ba)._kvs._getdefault("lastrank",anywheresoftware.b4a.keywords.Common.Null)==null) { 
b4xpages._mainpage(ba)._kvs._put("lastrank",DateTime.getNow());
 };
return "";
}
public void  _startmainscreen() throws Exception{
// Startup sequence; _b4xpage_created calls it last, after the ad setup.
ResumableSub_StartMainScreen rsub = new ResumableSub_StartMainScreen(this);
rsub.resume(ba, null);
}
public String  _getrandomquote() throws Exception{
List _quotes = null;
_quotes = new List();
_quotes.Initialize();
_quotes.Add((Object)("A gratidão devolve as cores da vida"));
_quotes.Add((Object)("Agradeça pelo que você tem"));
_quotes.Add((Object)("Sempre é tempo de agradecer"));
_quotes.Add((Object)("Comece seu dia com gratidão"));
_quotes.Add((Object)("Entrego, confio, aceito e agradeço"));
_quotes.Add((Object)("Gratidão pelo que já recebi"));
_quotes.Add((Object)("Gratidão pelo que você receber"));
_quotes.Add((Object)("Gratidão é saber reconhecer"));
_quotes.Add((Object)("Pratique a gratidão todos os dias"));
_quotes.Add((Object)("Gratidão porque Deus é bom"));
_quotes.Add((Object)("Em tudo dai graças"));
_quotes.Add((Object)("Agradeça o pouco para merecer o muito"));
_quotes.Add((Object)("A gratidão é a memória do coração"));
_quotes.Add((Object)("Gratidão é quando a alma diz obrigado"));
_quotes.Add((Object)("Agradeça por todas as bênçãos"));
_quotes.Add((Object)("Agradeça e atraia sempre coisas boas"));
_quotes.Add((Object)("A gratidão te aproxima de Deus"));
// Rnd(0, size) gives an index from 0 to size minus 1, so each of the 17 quotes can be picked.
return BA.ObjectToString(_quotes.Get(Common.Rnd((int) (0),_quotes.getSize())));
}

// Dispatches subs that are called by name
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Storing the sender first lets Sender(ba) return it inside the called sub.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "CONFIRMACOMPRA")) {
            return _confirmacompra();
        }
        // Only these two names are matched here; any other name returns SubNotFound.
        return BA.SubDelegator.SubNotFound;
    }

// Event signatures awaited with Wait For
public void  _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
/**
 * The Wait For calls in the flows below name these events; the bodies are empty.
 */
public void  _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _skudetails) throws Exception{
}
public void  _complete(int _result) throws Exception{
}
public void  _dialog_result(int _result) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}

/**
 * Announcement flow: shows the announcement title and image, and on the positive button opens the
 * link held in the third promo label's tag.
 */
public static class ResumableSub_Abrir_Comunicado extends BA.ResumableSub {
public ResumableSub_Abrir_Comunicado(br.com.zenreren.stickers.gratitude.pagemain parent) {
this.parent = parent;
}
pagemain parent;
CSBuilder _cs = null;
int _result = 0;
IntentWrapper _it = null;

/**
 * Each pass of the loop runs the current state's code and moves to the next state; a return with a
 * pending Wait For pauses the flow until the event calls resume again.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
break;

case 1:
this.state = 4;
// The announcement image is loaded from assets only once and kept in starter for later calls.
if (Common.Not(starter._img_bmp.IsInitialized())) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
starter._img_bmp = Common.LoadBitmap(File.getDirAssets(),"mobile-phone-8-128.png");
break;

case 4:
this.state = 5;
_cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(Colors.Black).Bold().Append(BA.ObjectToCharSequence(starter._comunicadotitle)).Pop();
_cs.Append(BA.ObjectToCharSequence(Common.CRLF)).Append(BA.ObjectToCharSequence(Common.CRLF)).Image(starter._img_bmp.getObject(),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)),false).PopAll();
starter._analytics.SendEvent("stkgrat_Dica_Com_Show",Common.createMap(new Object[] {(Object)("app"),(Object)("app_natal")}));
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(""),starter._comunicadobutton,"","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,true);
// After the dialog is shown the flow pauses; state 14 will read the button code from the event's
// first result.
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 14;
return;

case 14:
this.state = 5;
_result = (Integer) result[0];
break;

case 5:
this.state = 8;
// Only the positive button continues; state 7 returns with no pending wait, which ends the flow.
if (_result!=DialogResponse.POSITIVE) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
return;

case 8:
this.state = 13;
// From here on an exception jumps to state 12, which logs it instead of failing the caller.
this.catchState = 12;
this.state = 10;
break;

case 10:
this.state = 13;
this.catchState = 12;
// The label's tag holds the link of the advertised app
_it = new IntentWrapper();
// The link comes from the third promo label's tag, set outside the code shown here.
_it.Initialize("android.intent.action.VIEW",BA.ObjectToString(parent._lbad3.getTag()));
Common.StartActivity(ba,(Object)(_it.getObject()));
starter._analytics.SendEvent("stkgrat_Dica_Com_Install",Common.createMap(new Object[] {(Object)("app"),(Object)("app_natal")}));
break;

case 12:
this.state = 13;
this.catchState = 0;
Common.LogImpl("44522008",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 13:
this.state = -1;
this.catchState = 0;
break;
            }
        }
        catch (Exception e) {
            // With no handler active the exception propagates; otherwise the flow jumps to the
            // handler state and records the exception so LastException can read it.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}

/**
 * Privacy policy flow: explains the policy in a dialog and opens the policy page only on the
 * positive button.
 */
public static class ResumableSub_Abrir_Politica extends BA.ResumableSub {
public ResumableSub_Abrir_Politica(br.com.zenreren.stickers.gratitude.pagemain parent) {
this.parent = parent;
}
pagemain parent;
CSBuilder _cs = null;
int _res = 0;
IntentWrapper _inten = null;
String _url = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Confira informações, visando proporcionar transparência, sobre como o app coleta, trata, usa e compartilha os seus dados.")).PopAll();
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Política de Privacidade"),"Ver Política","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
// The pause resumes at state 5, which stores the button and then moves to the check in state 1.
this.state = 5;
return;

case 5:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 4;
// Any answer other than the positive button ends the flow without opening the page.
if (_res!=DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = -1;
_inten = new IntentWrapper();
_url = "https://apps-policy.example/download/politicaapps.html";
_inten.Initialize("android.intent.action.VIEW",_url);
Common.StartActivity(ba,(Object)(_inten.getObject()));
break;
            }
        }
    }
}


/**
 * Promo for the first advertised app: builds a styled message with the matching promo image, logs
 * a show event and opens its store page if the user accepts.
 */
public static class ResumableSub_AnuncioSticker1 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker1(br.com.zenreren.stickers.gratitude.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.stickers.gratitude.pagemain parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _it = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The image name uses _id_ad, so the dialog shows the same set as the tile the user tapped.
_cs.Initialize().Append(BA.ObjectToCharSequence("Compartilhe lindas figurinhas e imagens para status com frases de amor e cantadas...")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.RGB(205,20,55)).Bold().Size((int) (22)).Append(BA.ObjectToCharSequence("Figurinhas e Status de Amor e Cantadas  ")).Typeface(parent.__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf004)))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Image((android.graphics.Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"1-"+BA.NumberToString(parent._id_ad)+".webp").getObject()),parent.__c.DipToCurrent((int) (200)),parent.__c.DipToCurrent((int) (200)),parent.__c.False).PopAll();
parent._starter._analytics /*anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper*/ .SendEvent("stkgrat_Sticker_Show",parent.__c.createMap(new Object[] {(Object)("stickersamor"),(Object)(1)}));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Leaves unless the user chose "Instalar App"
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
return;

case 4:
// States 4 and 6 both set the handler to 8, so a failure to start the store activity is only
// logged.
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW","market://details?id=com.example.stickersamor");
parent.__c.StartActivity(ba,(Object)(_it.getObject()));
parent._starter._analytics /*anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper*/ .SendEvent("stkgrat_Sticker_Install",parent.__c.createMap(new Object[] {(Object)("stickersamor"),(Object)(1)}));
if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
parent.__c.LogImpl("44194325",BA.ObjectToString(parent.__c.LastException(ba)),0);
if (true) break;

case 9:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } 
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Promo for the second advertised app; same states as the first promo, with its own text, colour,
 * image prefix and store link.
 */
public static class ResumableSub_AnuncioSticker2 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker2(br.com.zenreren.stickers.gratitude.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.stickers.gratitude.pagemain parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _it = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Compartilhe lindas figurinhas e imagens para status com mensagens b\u00edblicas...")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color((int) (0xff055fab)).Bold().Size((int) (22)).Append(BA.ObjectToCharSequence("Figurinhas da B\u00edblia  ")).Typeface(parent.__c.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xe3e4)))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Image((android.graphics.Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"2-"+BA.NumberToString(parent._id_ad)+".webp").getObject()),parent.__c.DipToCurrent((int) (200)),parent.__c.DipToCurrent((int) (200)),parent.__c.False).PopAll();
parent._starter._analytics /*anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper*/ .SendEvent("stkgrat_Sticker_Show",parent.__c.createMap(new Object[] {(Object)("app"),(Object)("bibliastickers")}));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Leaves unless the user chose "Instalar App"
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
return;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW","market://details?id=com.example.bibliastickers");
parent.__c.StartActivity(ba,(Object)(_it.getObject()));
parent._starter._analytics /*anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper*/ .SendEvent("stkgrat_Sticker_Install",parent.__c.createMap(new Object[] {(Object)("app"),(Object)("bibliastickers")}));
if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
parent.__c.LogImpl("44259861",BA.ObjectToString(parent.__c.LastException(ba)),0);
if (true) break;

case 9:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } 
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Holiday promo opened by the third tile in both the Christmas and new year seasons; it records a
 * click event when shown.
 */
public static class ResumableSub_AnuncioSticker6 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker6(br.com.zenreren.stickers.gratitude.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.stickers.gratitude.pagemain parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
String _txt = "";
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _it = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_txt = "O fim de ano est\u00e1 chegando! Espalhe bons sentimentos compartilhando lindas figurinhas de Natal e Ano Novo...";
_cs.Initialize().Append(BA.ObjectToCharSequence(_txt)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.RGB(190,(int) (0),(int) (0))).Bold().Size((int) (22)).Append(BA.ObjectToCharSequence("Figurinhas de Natal e Ano Novo  ")).Typeface(parent.__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf1bb)))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Image((android.graphics.Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"6-"+BA.NumberToString(parent._id_ad)+".webp").getObject()),parent.__c.DipToCurrent((int) (200)),parent.__c.DipToCurrent((int) (200)),parent.__c.False).PopAll();
parent._starter._analytics /*anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper*/ .SendEvent("stkgrat_Sticker_Click",parent.__c.createMap(new Object[] {(Object)("natalstickers"),(Object)(1)}));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Leaves unless the user chose "Instalar App"
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
return;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW","market://details?id=com.example.natalstickers");
parent.__c.StartActivity(ba,(Object)(_it.getObject()));
parent._starter._analytics /*anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper*/ .SendEvent("stkgrat_Sticker_Install",parent.__c.createMap(new Object[] {(Object)("natalstickers"),(Object)(1)}));
if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
parent.__c.LogImpl("44325398",BA.ObjectToString(parent.__c.LastException(ba)),0);
if (true) break;

case 9:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } 
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}

    // Shows a dialog advertising the sticker app and opens its store page when the user accepts.
    public static class ResumableSub_AnuncioSticker8 extends BA.ResumableSub {
        /**
         * Holds the message builder, the text, the button code and the store intent across the
         * pause.
         */
        CSBuilder _cs = null;
        String _txt = "";
        int _result = 0;
        IntentWrapper _it = null;
        pagemain parent;

        public ResumableSub_AnuncioSticker8(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0: {
                            // The message is built in three parts: text, centred install line,
                            // then coloured bold title with an icon glyph, each group closed with
                            // Pop.
                            state = 1;
                            _cs = new CSBuilder();
                            _txt = "Compartilhe lindas figurinhas e imagens para status com frases crist\u00e3s...";
                            _cs.Initialize().Append(BA.ObjectToCharSequence(_txt))
                                    .Append(BA.ObjectToCharSequence("\n"))
                                    .Append(BA.ObjectToCharSequence("\n"));
                            _cs.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                                    .Append(BA.ObjectToCharSequence("Instale o aplicativo"))
                                    .Append(BA.ObjectToCharSequence("\n"));
                            _cs.Color(Colors.RGB(190, 0, 0)).Bold().Size(22)
                                    .Append(BA.ObjectToCharSequence("Figurinhas de Jesus  "))
                                    .Typeface(TypefaceWrapper.getFONTAWESOME())
                                    .Append(BA.ObjectToCharSequence(Common.Chr(61883))).Pop().Pop().Pop();
                            // The image name is built from _id_ad, so the set matches the one
                            // picked for the tiles.
                            Bitmap bitmap = Common.LoadBitmap(File.getDirAssets(),
                                    "7-" + BA.NumberToString(parent._id_ad) + ".webp").getObject();
                            _cs.Append(BA.ObjectToCharSequence("\n"))
                                    .Append(BA.ObjectToCharSequence("\n"))
                                    .Image(bitmap, Common.DipToCurrent(200), Common.DipToCurrent(200), false)
                                    .PopAll();
                            starter._analytics.SendEvent("stkgrat_Sticker_Click",
                                    Common.createMap(new Object[]{"stickersjesus", 1}));
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper
                                    .ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                    BA.ObjectToCharSequence("Figurinhas de Jesus..."), "Instalar App", "", "Fechar",
                                    icon, ba, true);
                            // Pauses for the dialog; state 10 stores the button code and moves to
                            // the check in state 1.
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 10;
                            return;
                        }
                        case 1:
                            state = 4;
                            // Only the install button continues; the other buttons end the flow at
                            // state 3.
                            if (_result != DialogResponse.POSITIVE) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            return;
                        case 4:
                            state = 9;
                            // Errors from starting the store activity go to state 8, which logs
                            // them and then ends the flow.
                            catchState = 8;
                            state = 6;
                            break;
                        case 6:
                            state = 9;
                            catchState = 8;
                            _it = new IntentWrapper();
                            _it.Initialize("android.intent.action.VIEW",
                                    "market://details?id=br.com.as2.aplicativos.stickersjesus");
                            Common.StartActivity(ba, _it.getObject());
                            starter._analytics.SendEvent("stkgrat_Sticker_Install",
                                    Common.createMap(new Object[]{"stickersjesus", 1}));
                            break;
                        case 8:
                            state = 9;
                            catchState = 0;
                            Common.LogImpl("44390934", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;
                        case 9:
                            state = -1;
                            catchState = 0;
                            break;
                        case 10:
                            state = 1;
                            _result = (Integer) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Closes the drawer, the dialog or scrolls up before allowing the page to close.
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        /**
         * Reference to the page whose drawer, dialog and list are checked.
         */
        pagemain parent;

        public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        // Finishing with no earlier result returns null to the waiting caller.
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 8;
                        // Skips the drawer checks when the drawer was never set up, as before
                        // StartMainScreen has run.
                        if (parent._drawer.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        if (parent._drawer._getleftopen()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        // An open drawer is closed and false keeps the page open, so the back
                        // action is used up.
                        parent._drawer._setleftopen(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = 21;
                        if (parent._dialog.IsInitialized()) {
                            state = 10;
                        }
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 20;
                        if (parent._dialog._getvisible()) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 19;
                        // A visible dialog that closes keeps the page open; if close returns false
                        // the checks go on.
                        if (parent._dialog._close(DialogResponse.CANCEL)) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 19;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 21;
                        continue;
                    case 21:
                        state = 24;
                        // When the list is scrolled down with the up button shown, back scrolls to
                        // the top instead of closing.
                        if (parent._move_up && parent._btnup.getVisible()) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        parent._btnup_click();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 24:
                        state = -1;
                        // True lets B4XPages close the page once none of the earlier cases
                        // applied.
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    // Handles a click on a side menu entry.
    public static class ResumableSub_clvMenu_ItemClick extends BA.ResumableSub {
        /**
         * Access code dialog and its wait handle, used only by the developer entry.
         */
        InputDialog _id = null;
        Object _sf = null;
        int _result1 = 0;
        pagemain parent;
        int _index;
        Object _value;

        public ResumableSub_clvMenu_ItemClick(pagemain parent, int index, Object value) {
            this.parent = parent;
            _index = index;
            _value = value;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        // The drawer is closed first, so every entry acts with the menu hidden.
                        if (parent._drawer._getleftopen()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        parent._drawer._setleftopen(false);
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 47;
                        // Maps the item value to its position in this list: 6 is position 0, 8 is
                        // 1 and 700 is 10. A value not listed falls through with state 47, which
                        // ends the flow.
                        switch (BA.switchObjectToInt(_value, 6, 8, 10, 12, 14, 16, 18, 20, 30, 710, 700)) {
                            case 0:
                                state = 9;
                                continue;
                            case 1:
                                state = 11;
                                continue;
                            case 2:
                                state = 13;
                                continue;
                            case 3:
                                state = 15;
                                continue;
                            case 4:
                                state = 17;
                                continue;
                            case 5:
                                state = 19;
                                continue;
                            case 6:
                                state = 21;
                                continue;
                            case 7:
                                state = 23;
                                continue;
                            case 8:
                                state = 25;
                                continue;
                            case 9:
                                state = 27;
                                continue;
                            case 10:
                                state = 29;
                                continue;
                            default:
                                continue;
                        }
                    case 9:
                        state = 47;
                        // Value 6 opens the subscription activity.
                        Common.StartActivity(ba, assinatura.getObject());
                        continue;
                    case 11:
                        state = 47;
                        // Values 8 to 20 each call a page method; those that show a dialog return
                        // before it is answered.
                        parent.showTechnicalInfo();
                        continue;
                    case 13:
                        state = 47;
                        parent._email_contato();
                        continue;
                    case 15:
                        state = 47;
                        parent.showCredits();
                        continue;
                    case 17:
                        state = 47;
                        parent.showAbout();
                        continue;
                    case 19:
                        state = 47;
                        parent.requestReview();
                        continue;
                    case 21:
                        state = 47;
                        parent._shareapp();
                        continue;
                    case 23:
                        state = 47;
                        parent._abrir_politica();
                        continue;
                    case 25:
                        state = 47;
                        // Value 30, the "Informativo" entry, opens the opening page.
                        b4xpages._showpage(ba, "Page_Abertura");
                        continue;
                    case 27:
                        state = 47;
                        // Value 710 asks the main activity to restart through a delayed call.
                        Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 46;
                        // Even after the menu, the access code is asked for only on developer
                        // devices; other devices end the flow at state 46.
                        if (funcoes._check_device_developer(ba)) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 33;
                        _id = new InputDialog();
                        // The dialog pauses the flow on dialog_result; state 48 stores the answer
                        // and moves to state 33.
                        _sf = _id.ShowAsync("C\u00f3digo de Acesso", "C\u00f3digo", "Continuar", "Cancelar", "",
                                ba, (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", ba, this, _sf);
                        state = 48;
                        return;
                    case 33: {
                        state = 45;
                        // The positive button goes to the input checks and cancel goes to state
                        // 44, which ends the flow.
                        int response = BA.switchObjectToInt(_result1, DialogResponse.POSITIVE, DialogResponse.CANCEL);
                        if (response != 0) {
                            if (response != 1) {
                                continue;
                            }
                            state = 44;
                            continue;
                        }
                        state = 35;
                        continue;
                    }
                    case 35:
                        state = 36;
                        continue;
                    case 36:
                        state = 39;
                        // An empty code shows a toast and ends the flow.
                        if (_id.getInput().equals("")) {
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 39;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo n\u00e3o informado!"), false);
                        return;
                    case 39:
                        state = 42;
                        // Only input equal to the fixed code reaches test mode; any other text
                        // shows the invalid code toast and ends the flow.
                        if (!_id.getInput().equals(BA.NumberToString(4282))) {
                            state = 41;
                        }
                        continue;
                    case 41:
                        state = 42;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo INV\u00c1LIDO!"), false);
                        return;
                    case 42:
                        state = 45;
                        continue;
                    case 44:
                        state = 45;
                        return;
                    case 45:
                        // Switches the app into test device mode.
                        state = 46;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("DISPOSITIVO DE TESTES"), false);
                        // Test mode marks the device and unlocks ads for this run by the same flag
                        // the purchase uses, but writes no purchase file.
                        starter._test_device = 1;
                        starter._fl_v = true;
                        continue;
                    case 46:
                        state = 47;
                        continue;
                    case 47:
                        state = -1;
                        continue;
                    case 48:
                        state = 33;
                        _result1 = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }


	//Sub CreateItem (Width As Int, Title As String, Id As Int, Novo As String) As ResumableSub
	public static class ResumableSub_CreateItem extends BA.ResumableSub {
		public ResumableSub_CreateItem(pagemain parent, int width, String title, int id, String novo) {
			this.parent = parent;
			// The arguments give the card width, its title, the pack number that names the asset
			// folder and the badge text, empty for none.
			this._width = width;
			this._title = title;
			this._id = id;
			this._novo = novo;
		}
		pagemain parent;
		int _width;
		String _title;
		int _id;
		String _novo;
		B4XViewWrapper _p1 = null;
		PanelWrapper _p2 = null;
		int _altura = 0;
		B4XViewWrapper _p = null;
		CSBuilder _cs = null;
		CanvasWrapper _cnv = null;
		ColorDrawable _cd = null;
		int _col = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						{
							parent.__c.ReturnFromResumableSub(this, null);
							return;
						}
					case 0:
						{
							// Loading "cell4" binds the layout views to the page fields, so each
							// card's views are set right after its own load; cards must be built
							// one at a time or they would overwrite each other's fields.
							state = 1;
							// measure the height of the cell layout with a full-screen panel first
							_p1 = new B4XViewWrapper();
							_p1 = parent.xui.CreatePanel(ba, "");
							_p1.SetLayoutAnimated((int) (0), (int) (0), (int) (0), parent.__c.PerXToCurrent((float) (100), ba), parent.__c.PerYToCurrent((float) (100), ba));
							_p1.LoadLayout("cell4", ba);
							_p2 = new PanelWrapper();
							_p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_p1.GetView((int) (0)).getObject()));
							_altura = _p2.getHeight();
							_p1.RemoveAllViews();
							_p = new B4XViewWrapper();
							_p = parent.xui.CreatePanel(ba, "");
							_p.SetLayoutAnimated((int) (0), (int) (0), parent.__c.DipToCurrent((int) (2)), _width, _altura);
							_p.LoadLayout("cell4", ba);
							// The card height is the loaded background panel's height plus 1.5
							// percent of the screen height, measured after the second load.
							_p.setHeight((int) (parent._pstickersback.getHeight() + parent.__c.PerYToCurrent((float) (1.5), ba)));
							parent._lbtipo.setText(BA.ObjectToCharSequence(_title));
							// Pack n reads "n/tray_n.png" for the logo and "n/n-1.webp" to
							// "n/n-3.webp" for the preview images, each scaled to its view.
							parent._ivlogo.setBitmap((parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(), BA.NumberToString(_id) + "/tray_" + BA.NumberToString(_id) + ".png", parent._ivlogo.getWidth(), parent._ivlogo.getHeight(), parent.__c.True)).getObject());
							parent._ivstick1.setBitmap((parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(), BA.NumberToString(_id) + "/" + BA.NumberToString(_id) + "-1.webp", parent._ivstick1.getWidth(), parent._ivstick1.getHeight(), parent.__c.True)).getObject());
							parent._ivstick2.setBitmap((parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(), BA.NumberToString(_id) + "/" + BA.NumberToString(_id) + "-2.webp", parent._ivstick2.getWidth(), parent._ivstick2.getHeight(), parent.__c.True)).getObject());
							parent._ivstick3.setBitmap((parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(), BA.NumberToString(_id) + "/" + BA.NumberToString(_id) + "-3.webp", parent._ivstick3.getWidth(), parent._ivstick3.getHeight(), parent.__c.True)).getObject());
							_cs = new CSBuilder();
							_cs.Initialize().Color(parent.__c.Colors.RGB((int) (0), (int) (128), (int) (0))).Size((int) (32)).Append(BA.ObjectToCharSequence("+")).Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("ver")).PopAll();
							parent._btnstickers1.setText(BA.ObjectToCharSequence(_cs.getObject()));
							// The badge starts hidden and is shown only when badge text is given.
							parent._lbnovo.setVisible(parent.__c.False);
							break;
						}
					case 1:
						{
							state = 4;
							if (_novo.length() > 0) {
								state = 3;
							}
							break;
						}
					case 3:
						{
							state = 4;
							parent._lbnovo.setVisible(parent.__c.True);
							parent._lbnovo.setText(BA.ObjectToCharSequence(_novo));
							_cnv = new CanvasWrapper();
							_cnv.Initialize((android.view.View) (parent._lbnovo.getObject()));
							// fit the label to its text and align it to the right edge
							parent._lbnovo.setWidth((int) (_cnv.MeasureStringWidth(parent._lbnovo.getText(), parent._lbnovo.getTypeface(), parent._lbnovo.getTextSize())));
							parent._lbnovo.setLeft((int) (parent._pstickers.getWidth() - (parent._lbnovo.getWidth() + parent.__c.PerXToCurrent((float) (2), ba))));
							break;
						}
					case 4:
						{
							state = 5;
							// The counter runs across calls; the first card built gets 1 and the
							// third gets 3.
							parent._id_pacote = (int) (parent._id_pacote + 1);
							parent._lbpacote.setText(BA.ObjectToCharSequence(parent._id_pacote));
							break;
						}
					case 5:
						{
							state = 8;
							// odd package numbers get a highlighted background
							switch (parent._id_pacote) {
								case 1:
								case 3:
								case 5:
								case 7:
								case 9:
								case 11:
								case 13:
								case 15:
								case 17:
								case 19:
								case 21:
									state = 7;
									break;
								default:
									break;
							}
							break;
						}
					case 7:
						{
							state = 8;
							_cd = new ColorDrawable();
							_col = 0;
							_col = parent.__c.Colors.RGB((int) (255), (int) (250), (int) (240));
							// The highlight is a light fill with corner radius 8 and a 1 px grey
							// border.
							_cd.Initialize2(_col, (int) (8), (int) (1), parent.__c.Colors.RGB((int) (214), (int) (214), (int) (214)));
							parent._pstickers.setBackground((android.graphics.drawable.Drawable) (_cd.getObject()));
							break;
						}
					case 8:
						{
							state = -1;
							// The card panel becomes the result of the "complete" event that
							// StartMainScreen waits on.
							parent.__c.ReturnFromResumableSub(this, _p);
							return;
						}
					default:
						break;
				}
			}
		}
	}

	//Sub DialogReview As ResumableSub
	public static class ResumableSub_DialogReview extends BA.ResumableSub {
		public ResumableSub_DialogReview(pagemain parent) {
			this.parent = parent;
		}
		pagemain parent;
		/**
		 * Measuring panel, its layout root and the measured height, plus the dialog's wait handle
		 * and result.
		 */
		B4XViewWrapper _p1 = null;
		PanelWrapper _p2 = null;
		int _altura = 0;
		CSBuilder _cs = null;
		Object _rs = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							// Setting the end state first means the flow finishes once the dialog
							// result is received.
							state = -1;
							// Empty title and zero border radius and width leave the layout's own
							// look in place.
							parent._dialog._title = "";
							parent._dialog._bordercornersradius = (int) (0);
							parent._dialog._borderwidth = (int) (0);
							// measure the height of the review layout with a full-screen panel first
							_p1 = new B4XViewWrapper();
							_p1 = parent.xui.CreatePanel(ba, "");
							_p1.SetLayoutAnimated((int) (0), (int) (0), (int) (0), parent.__c.PerXToCurrent((float) (100), ba), parent.__c.PerYToCurrent((float) (100), ba));
							_p1.LoadLayout("laydialogreview", ba);
							_p2 = new PanelWrapper();
							_p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_p1.GetView((int) (0)).getObject()));
							_altura = _p2.getHeight();
							parent._dialog_panel = parent.xui.CreatePanel(ba, "");
							// The dialog content is 96 percent of the screen width and as tall as
							// the measured layout; loading it binds the rating bar, button and
							// labels used below.
							parent._dialog_panel.SetLayoutAnimated((int) (0), (int) (0), (int) (0), parent.__c.PerXToCurrent((float) (96), ba), _altura);
							parent._dialog_panel.LoadLayout("laydialogreview", ba);
							_cs = new CSBuilder();
							_cs.Initialize();
							_cs.Size((int) (16)).Append(BA.ObjectToCharSequence("O seu feedback nos ajuda a melhorar ainda mais."));
							_cs.PopAll();
							parent._lbfeedback.setText(BA.ObjectToCharSequence(_cs.getObject()));
							_cs.Initialize();
							_cs.Bold().Size((int) (19)).Append(BA.ObjectToCharSequence("Gostando do App?")).Pop().Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Size((int) (17)).Append(BA.ObjectToCharSequence("Poderia avali\u00e1-lo?"));
							_cs.PopAll();
							parent._lbgostando1.setText(BA.ObjectToCharSequence(_cs.getObject()));
							// star glyph bitmaps: filled and empty
							parent._asratingbar1._setbitmaps(parent._asratingbar1._fonttobitmap(BA.ObjectToString(parent.__c.Chr((int) (61445))), parent.__c.False, (float) (30), parent.xui.Color_RGB((int) (240), (int) (210), (int) (15))), parent._asratingbar1._fonttobitmap(BA.ObjectToString(parent.__c.Chr((int) (61445))), parent.__c.False, (float) (30), ((int) 0xffcccccc)));
							// The rating starts at zero, and the submit button is disabled until
							// _asratingbar1_ratingchange enables it.
							parent._asratingbar1._setvalue((int) (0));
							parent._btnavaliar.setTag((Object) ("Avaliar"));
							// Empty button texts leave the layout's own buttons to close the
							// dialog.
							_rs = parent._dialog._showcustom(parent._dialog_panel, (Object) (""), (Object) (""), (Object) (""));
							parent._btnavaliar.setEnabled(parent.__c.False);
							parent.__c.WaitFor("complete", ba, this, _rs);
							state = 1;
							return;
						}
					case 1:
						{
							state = -1;
							// Stores the result and the flow ends with no further action.
							_result = (Integer) result[0];
							break;
						}
					default:
						break;
				}
			}
		}
	}

	//Sub GetInventoryInformation
	public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
		public ResumableSub_GetInventoryInformation(pagemain parent) {
			this.parent = parent;
		}
		pagemain parent;
		BillingClientWrapper.BillingResultWrapper _result = null;
		Object _sf = null;
		List _skudetails = null;
		BillingClientWrapper.SkuDetailsWrapper _sku = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							// ConnectIfNeeded returns the handle waited on; state 9 stores the
							// connection result and checks it in state 1.
							parent.__c.WaitFor("billing_connected", ba, this, parent._starter._billingclient.ConnectIfNeeded(ba));
							state = 9;
							return;
						}
					case 1:
						{
							state = 8;
							// A failed connection ends the flow silently.
							if (_result.getIsSuccess()) {
								state = 3;
							}
							break;
						}
					case 3:
						{
							state = 4;
							// Asks for the details of one in-app product, identified in starter.
							_sf = parent._starter._billingclient.QuerySkuDetails(ba, "inapp", parent.__c.ArrayToList(new Object[]{(Object) (parent._starter._sku_id1)}));
							parent.__c.WaitFor("billing_skuquerycompleted", ba, this, _sf);
							state = 10;
							return;
						}
					case 4:
						{
							state = 7;
							// The price is shown only when the query succeeds with exactly one
							// product; other outcomes end silently.
							if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
								state = 6;
							}
							break;
						}
					case 6:
						{
							state = 7;
							_sku = new BillingClientWrapper.SkuDetailsWrapper();
							_sku = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails) (_skudetails.Get((int) (0))));
							// Hides any progress dialog before showing the price.
							parent.__c.ProgressDialogHide();
							parent.__c.MsgboxAsync(BA.ObjectToCharSequence("REMO\u00c7\u00c3O DE AN\u00daNCIOS:" + parent.__c.CRLF + _sku.getPrice()), BA.ObjectToCharSequence("Valor do produto"), ba);
							break;
						}
					case 7:
						{
							state = 8;
							break;
						}
					case 8:
						{
							state = -1;
							break;
						}
					case 9:
						{
							state = 1;
							_result = (BillingClientWrapper.BillingResultWrapper) result[0];
							break;
						}
					case 10:
						{
							state = 4;
							_result = (BillingClientWrapper.BillingResultWrapper) result[0];
							_skudetails = (List) result[1];
							break;
						}
					default:
						break;
				}
			}
		}
	}


    // Shows version, device and date/time format details and offers to send them by e-mail.
    public static class ResumableSub_InfoTecnica extends BA.ResumableSub {
        int _result = 0;
        pagemain parent;

        public ResumableSub_InfoTecnica(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // The text is kept on the page so _email_info can send the same details.
                        parent._txt_info = "Vers\u00e3o: " + B4AApplication.getVersionName()
                                + "\nC\u00f3digo da Vers\u00e3o: " + BA.NumberToString(B4AApplication.getVersionCode())
                                + "\nDispositivo: \n" + funcoes._getdeviceinfo(ba)
                                + "\nFormato Data/Hora: \n" + DateTime.getDateFormat() + " - "
                                + DateTime.getTimeFormat();
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        Common.Msgbox2Async(BA.ObjectToCharSequence(parent._txt_info),
                                BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas"),
                                "Enviar e-mail", "", "Cancelar", icon, ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 5;
                        return;
                    case 1:
                        this.state = 4;
                        // Only the positive "Enviar e-mail" button sends; cancel ends the flow.
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent._email_info();
                        break;
                    case 4:
                        this.state = -1;
                        break;
                    case 5:
                        this.state = 1;
                        _result = (Integer) os[0];
                        break;
                }
            }
        }
    }

    // Asks once more for a rating; the answer decides whether the rating notice is shown again.
    public static class ResumableSub_lbNaoAvaliar_Click extends BA.ResumableSub {
        /**
         * Message builder and the pressed button code.
         */
        CSBuilder _cs = null;
        int _actionmsg = 0;
        pagemain parent;

        public ResumableSub_lbNaoAvaliar_Click(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        Bitmap face = Common.LoadBitmap(File.getDirAssets(), "sad-face-emoji-7184_128.png").getObject();
                        _cs.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                                .Image(face, Common.DipToCurrent(80), Common.DipToCurrent(80), true)
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("Que pena n\u00e3o podermos contar com sua avalia\u00e7\u00e3o, pois ela \u00e9 muito importante para n\u00f3s."))
                                .PopAll();
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Avaliar o Figurinhas de Gratid\u00e3o"),
                                "Mudei de ideia !", "N\u00e3o avaliar", "Depois", icon, ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 9;
                        return;
                    case 1:
                        this.state = 8;
                        // Positive opens the store page, cancel ("Não avaliar") and negative
                        // ("Depois") only record events; each sets "avisorank".
                        switch (BA.switchObjectToInt(_actionmsg, DialogResponse.POSITIVE, DialogResponse.CANCEL,
                                DialogResponse.NEGATIVE)) {
                            case 0:
                                this.state = 3;
                                break;
                            case 1:
                                this.state = 5;
                                break;
                            case 2:
                                this.state = 7;
                                break;
                        }
                        break;
                    case 3:
                        this.state = 8;
                        // Rating now or refusing both clear "avisorank", so neither the prompt nor
                        // the rating card return.
                        b4xpages._mainpage(ba)._kvs._put("avisorank", false);
                        starter._analytics.SendEvent("stkgrat_avaliar_sim",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        parent._open_store_page();
                        break;
                    case 5:
                        this.state = 8;
                        starter._analytics.SendEvent("stkgrat_avaliar_nao",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        b4xpages._mainpage(ba)._kvs._put("avisorank", false);
                        break;
                    case 7:
                        this.state = 8;
                        starter._analytics.SendEvent("stkgrat_avaliar_depois",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        // Choosing later keeps "avisorank" true, so the rating card and the dated
                        // prompt can come back.
                        b4xpages._mainpage(ba)._kvs._put("avisorank", true);
                        break;
                    case 8:
                        this.state = -1;
                        break;
                    case 9:
                        this.state = 1;
                        _actionmsg = (Integer) os[0];
                        break;
                }
            }
        }
    }

    // Confirms with the user and then asks the starter service to restore earlier purchases.
    public static class ResumableSub_ReativarCompra extends BA.ResumableSub {
        /**
         * Button code from the confirmation dialog.
         */
        int _result = 0;
        pagemain parent;

        public ResumableSub_ReativarCompra(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 12;
                            // The handler at 11 covers the dialog and the restore call, since no
                            // state before 12 clears it.
                            catchState = 11;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            catchState = 11;
                            CharSequence message = BA.ObjectToCharSequence(
                                    "Esta op\u00e7\u00e3o s\u00f3 deve ser utilizada se voc\u00ea J\u00c1 EFETIVOU A COMPRA interna no aplicativo."
                                            + "\n" + "\n"
                                            + "Verifique tamb\u00e9m se o app foi instalado utilizando a conta original da compra.");
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(message, BA.ObjectToCharSequence("Reativar Compra"),
                                    "Prosseguir", "", "Cancelar", icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 13;
                            return;
                        case 4:
                            this.state = 9;
                            // Anything but "Prosseguir" ends the flow without restoring.
                            if (_result != DialogResponse.POSITIVE) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 9;
                            return;
                        case 9:
                            this.state = 12;
                            Common.LogImpl("45439494", "RTV", 0);
                            // The restore runs in the starter service; the toast tells the user to
                            // restart, because the ads flag is read at page creation.
                            Common.CallSubNew(ba, starter.getObject(), "RestorePurchases");
                            Common.ToastMessageShow(BA.ObjectToCharSequence(
                                    "REINICIE o app (pressionando VOLTAR at\u00e9 sair) e verifique se a compra foi reativada com sucesso!"
                                            + "\n" + "\n"
                                            + "D\u00favidas: contate nosso suporte."), true);
                            break;
                        case 11:
                            this.state = 12;
                            catchState = 0;
                            // A failure is logged and reported with a short toast.
                            Common.LogImpl("45439498", BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao reativar compra!"), false);
                            break;
                        case 12:
                            this.state = -1;
                            catchState = 0;
                            break;
                        case 13:
                            this.state = 4;
                            _result = (Integer) os[0];
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Connects to billing, queries the in-app product and launches its purchase flow.
    public static class ResumableSub_rmv extends BA.ResumableSub {
        /**
         * Billing result, query handle and product list kept across the two pauses.
         */
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        pagemain parent;

        public ResumableSub_rmv(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        Common.LogImpl("45046273", "rmv", 0);
                        // Waits for the billing connection; state 15 stores the result and checks
                        // it in state 1.
                        Common.WaitFor("billing_connected", ba, this, starter._billingclient.ConnectIfNeeded(ba));
                        this.state = 15;
                        return;
                    case 1:
                        this.state = 14;
                        // A failed connection skips straight to state 14, which shows the error
                        // toast.
                        if (_result.getIsSuccess()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _sf = starter._billingclient.QuerySkuDetails(ba, "inapp",
                                Common.ArrayToList(new Object[]{starter._sku_id1}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        this.state = 16;
                        return;
                    case 4:
                        this.state = 13;
                        // The purchase flow starts only when the query succeeds with exactly one
                        // product; any other outcome reaches the toast.
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        // LaunchBillingFlow returns at once with a result; the purchase outcome
                        // itself is not waited on here.
                        _result = starter._billingclient.LaunchBillingFlow(ba,
                                (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new BillingClientWrapper.SkuDetailsWrapper(),
                                        (ProductDetails) _skudetails.Get(0)));
                        break;
                    case 7:
                        this.state = 12;
                        // A successful launch ends the flow quietly at state 9; a failed one falls
                        // through 12 and 13 to the toast.
                        if (_result.getIsSuccess()) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 12;
                        return;
                    case 12:
                        this.state = 13;
                        break;
                    case 13:
                        this.state = 14;
                        break;
                    case 14:
                        this.state = -1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"), true);
                        break;
                    case 15:
                        this.state = 1;
                        _result = (BillingClientWrapper.BillingResultWrapper) os[0];
                        break;
                    case 16:
                        this.state = 4;
                        _result = (BillingClientWrapper.BillingResultWrapper) os[0];
                        _skudetails = (List) os[1];
                        break;
                }
            }
        }
    }

	/**
	 * Startup sequence: loads the main layout and side menu, sizes the list for the banner, may
	 * show the rating dialog, then adds the header, pack cards, separators and end blocks to the
	 * list in a fixed order.
	 */
	public static class ResumableSub_StartMainScreen extends BA.ResumableSub {
        /**
         * Banner height reserved below the list container, set to zero when ads are unlocked.
         */
        int _iheight = 0;
        int _r = 0;
        Object _res26 = null;
        Object _res24 = null;
        Object _res25 = null;
        Object _res23 = null;
        Object _res21 = null;
        Object _res22 = null;
        Object _res1 = null;
        Object _res19 = null;
        Object _res18 = null;
        Object _res17 = null;
        Object _res16 = null;
        Object _res14 = null;
        Object _res15 = null;
        Object _res11 = null;
        Object _res12 = null;
        Object _res9 = null;
        Object _res7 = null;
        Object _res20 = null;
        Object _res6 = null;
        /**
         * Rating card flag read from the store once all pack cards are added.
         */
        boolean _avisorank = false;
        pagemain parent;

        public ResumableSub_StartMainScreen(pagemain parent) {
            this.parent = parent;
        }

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						continue;
					case 1:
						state = 6;
						// Developer devices log the start; all devices then go to state 6.
						if (funcoes._check_device_developer(ba)) {
							state = 3;
						}
						continue;
					case 3:
						state = 6;
						Common.LogImpl("42097153", "(DEV) StartMainScreen", 0);
						continue;
					case 6:
						state = 7;
						// The "main" layout must load first: the dialog and drawer attach to root,
						// and the menu list and action bar panel come from the layouts loaded
						// here.
						parent.root.LoadLayout("main", ba);
						parent._dialog._initialize(ba, parent.root);
						parent._drawer._initialize(ba, parent, "Drawer", parent.root, Common.PerXToCurrent(100.0F, ba));
						// Loading "leftmenu" binds the menu list before _criar_menu fills it.
						parent._drawer._getleftpanel().LoadLayout("leftmenu", ba);
						parent._criar_menu();
						// The action bar uses the panel height from the main layout;
						// _create_actionbar then styles it.
						parent._actionbar._initialize(ba, parent._pnlab, true, true, parent._pnlab.getHeight(), false, parent);
						parent._create_actionbar();
						_iheight = 0;
						_iheight = parent._size_ad.Height;
						continue;
					case 7:
						state = 12;
						// Ads unlocked for this run remove the reserved height even when no
						// purchase file exists.
						if (starter._fl_v) {
							state = 9;
						}
						continue;
					case 9:
						state = 12;
						_iheight = 0;
						continue;
					case 12:
						state = 13;
						continue;
					case 13:
						state = 18;
						// Without the purchase the banner is shown below the list
						if (funcoes._check_purchase(ba, starter._purchasefilename) == false) {
							state = 15;
						} else {
							state = 17;
						}
						continue;
					case 15:
						state = 18;
						// At density 1 with a 800 px screen, a 56 px bar and a 50 px banner, the
						// banner panel is 53 px, the list 800 - (56 + 53 + 3) = 688 px and the
						// banner top 747 px.
						parent._pbanner.setHeight(parent._size_ad.Height + Common.DipToCurrent(3));
						parent._clvsticker._asview().setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + parent._pbanner.getHeight() + Common.DipToCurrent(3)));
						parent._clvsticker._sv.setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + parent._pbanner.getHeight() + Common.DipToCurrent(3)));
						parent._pbanner.setTop(Common.PerYToCurrent(100.0F, ba) - parent._pbanner.getHeight());
						parent._pbanner.setVisible(true);
						continue;
					case 17:
						state = 18;
						parent._pbanner.setVisible(false);
						// With the purchase present the banner panel is hidden and the list takes
						// the height below the bar minus 3 dip.
						parent._clvsticker._getbase().setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + Common.DipToCurrent(3)));
						parent._clvsticker._sv.setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + Common.DipToCurrent(3)));
						continue;
					case 18:
						state = 19;
						// The list container leaves room for the bar and the reserved banner
						// height.
						parent._pclv.setHeight(Common.PerYToCurrent(100.0F, ba) - (parent._pnlab.getHeight() + _iheight));
						// "lastrank" is stamped before the dated check below reads it.
						parent._initlastrank();
						continue;
					case 19:
						state = 22;
						if (funcoes._check_device_developer(ba)) {
							state = 21;
						}
						continue;
					case 21:
						state = 22;
						// Developer devices log the stored dates, the days between them and the
						// rating flag.
						Common.LogImpl("42097191", "lastrank: " + BA.ObjectToString(b4xpages._mainpage(ba)._kvs._get("lastrank")), Colors.Yellow);
						Common.LogImpl("42097192", BA.ObjectToString(b4xpages._mainpage(ba)._kvs._getdefault("lastrank", DateTime.getNow())), Colors.Yellow);
						Common.LogImpl("42097193", BA.NumberToString(DateTime.getNow()), 0);
						Common.LogImpl("42097194", BA.NumberToString(funcoes._daysbetween(ba, BA.ObjectToLongNumber(b4xpages._mainpage(ba)._kvs._getdefault("lastrank", DateTime.getNow())), DateTime.getNow())), 0);
						Common.LogImpl("42097195", "avisorank: " + BA.ObjectToString(b4xpages._mainpage(ba)._kvs._get("avisorank")), 0);
						continue;
					case 22:
						state = 25;
						// If "lastrank" is missing it defaults to now, so _daysbetween gives 0 and
						// the dialog stays hidden. It opens only when more than one day has passed
						// and "avisorank" is absent or true.
						if (funcoes._daysbetween(ba, BA.ObjectToLongNumber(b4xpages._mainpage(ba)._kvs._getdefault("lastrank", DateTime.getNow())), DateTime.getNow()) > 1
								&& b4xpages._mainpage(ba)._kvs._getdefault("avisorank", true).equals(true)) {
							state = 24;
						}
						continue;
					case 24:
						state = 25;
						parent.showReviewDialog();
						continue;
					case 25:
						state = 26;
						// The header block "bloco1" is added first; its load binds the quote label
						// and the figure of the day views set right after.
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createlayoutpanel(parent._clvsticker._asview().getWidth(), "bloco1", Common.PerYToCurrent(1.0F, ba)).getObject()), -1);
						parent._lbtexto.setText(BA.ObjectToCharSequence(parent._getrandomquote()));
						funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lbtexto.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
						parent._caminho = funcoes._getrandomstickerpath(ba);
						parent._ivfigdia.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), parent._caminho, parent._ivfigdia.getWidth(), parent._ivfigdia.getHeight()).getObject());
						// Rnd excludes its maximum, so the header image is one of three, numbered
						// 1 to 3.
						_r = Common.Rnd(1, 4);
						parent._bivfigdia._setbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "image_dia" + BA.NumberToString(_r) + ".jpg"));
						// Blocks are awaited one at a time so they join the list in this order.
						// The value given to _add is the pack number, which is the _quotetitles
						// index plus one, and -1 marks a block that is not a pack. _quotetitles
						// needs at least 26 entries, because index 25 is read here.
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(25)), 26, " NOVO "));
						state = 30;
						return;
					case 30:
						state = 26;
						// The first result of "complete" is the card panel from CreateItem; it
						// joins the list with its pack number as value.
						_res26 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res26), 26);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(23)), 24, " NOVO "));
						state = 31;
						return;
					case 31:
						state = 26;
						_res24 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res24), 24);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(24)), 25, " NOVO "));
						state = 32;
						return;
					case 32:
						state = 26;
						_res25 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res25), 25);
						// A separator with value -1 follows every two or three cards, so separator
						// taps carry no pack number.
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSeparator(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(22)), 23, " NOVO "));
						state = 33;
						return;
					case 33:
						state = 26;
						_res23 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res23), 23);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(20)), 21, ""));
						state = 34;
						return;
					case 34:
						state = 26;
						_res21 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res21), 21);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(21)), 22, ""));
						state = 35;
						return;
					case 35:
						state = 26;
						_res22 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res22), 22);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSeparator(parent._clvsticker._asview().getWidth()).getObject()), -1);
						// Pack 1 carries the " ATUALIZADO " badge; from here on cards have no
						// badge.
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(0)), 1, " ATUALIZADO "));
						state = 36;
						return;
					case 36:
						state = 26;
						_res1 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res1), 1);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(18)), 19, ""));
						state = 37;
						return;
					case 37:
						state = 26;
						_res19 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res19), 19);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSeparator(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(17)), 18, ""));
						state = 38;
						return;
					case 38:
						state = 26;
						_res18 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res18), 18);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(16)), 17, ""));
						state = 39;
						return;
					case 39:
						state = 26;
						_res17 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res17), 17);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSeparator(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(15)), 16, ""));
						state = 40;
						return;
					case 40:
						state = 26;
						_res16 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res16), 16);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(13)), 14, ""));
						state = 41;
						return;
					case 41:
						state = 26;
						_res14 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res14), 14);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSeparator(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(14)), 15, ""));
						state = 42;
						return;
					case 42:
						state = 26;
						_res15 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res15), 15);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(10)), 11, ""));
						state = 43;
						return;
					case 43:
						state = 26;
						_res11 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res11), 11);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(11)), 12, ""));
						state = 44;
						return;
					case 44:
						state = 26;
						_res12 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res12), 12);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSeparator(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(8)), 9, ""));
						state = 45;
						return;
					case 45:
						state = 26;
						_res9 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res9), 9);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(6)), 7, ""));
						state = 46;
						return;
					case 46:
						state = 26;
						_res7 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res7), 7);
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createSeparator(parent._clvsticker._asview().getWidth()).getObject()), -1);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(19)), 20, ""));
						state = 47;
						return;
					case 47:
						state = 26;
						_res20 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res20), 20);
						Common.WaitFor("complete", ba, this, parent._createitem(parent._clvsticker._asview().getWidth(), BA.ObjectToString(starter._quotetitles.Get(5)), 6, ""));
						state = 48;
						return;
					case 48:
						state = 26;
						_res6 = result[0];
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _res6), 6);
						// The "blocoApps" block holds the promo tiles filled later by
						// _loadstickerbanners.
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createlayoutpanel(parent._clvsticker._asview().getWidth(), "blocoApps", Common.PerYToCurrent(1.0F, ba)).getObject()), -1);
						_avisorank = false;
						// A missing "avisorank" counts as true, so new users also see the rating
						// card.
						_avisorank = BA.ObjectToBoolean(b4xpages._mainpage(ba)._kvs._getdefault("avisorank", true));
						continue;
					case 26:
						state = 29;
						if (_avisorank) {
							state = 28;
						}
						continue;

					case 28:
						state = 29;
						// The rating card is followed by an empty text item with value -1 as
						// spacing at the end of the list.
						parent._clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createratingpanel(parent._clvsticker._asview().getWidth()).getObject()), -1);
						parent._clvsticker._addtextitem("", -1);
						continue;

					case 29:
						state = -1;
						// The promo tiles are filled last because their views come from the
						// "blocoApps" load and their sizes scale the images.
						parent._loadstickerbanners();
						continue;

					default:
						continue;
				}
			}
		}
	}
}
