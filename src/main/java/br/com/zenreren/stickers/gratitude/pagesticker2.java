/*
 * Shows one sticker pack as a page built on the B4XPages framework. It fills a grid with the
 * pack's stickers and registers the same pack with StickerCommander. It then lets the user either
 * send the whole pack to WhatsApp or share a single sticker as a gradient card image. On appear it
 * reads the selected pack from starter's shared lists, deletes the files in the file provider's
 * storage folder and refills them. Each sticker tap loads that sticker into the story card and
 * opens the share overlay, and each share button first snapshots the card to cartaomensagem.jpg.
 * Flags in starter (_fl_v, _adsunlockstatus) decide whether ads and the banner area are used.
 */
package br.com.zenreren.stickers.gratitude;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import ferdari.stickerComm.StickerCommander;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagesticker2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static map from sub name to method, shared by every instance; it is filled once from this
     * class by the first innerInitialize and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper rootView = null;
    public B4XViewWrapper.XUI xui = null;
    /**
     * Holds the IOnActivityResult proxy created in _startforresult, which routes the activity
     * result to the "ion" event; it is replaced on every call.
     */
    public Object activityResultEvent = null;
    public PanelWrapper _pnlbacksticker = null;
    public grid stickerGrid = null;
    public PanelWrapper _pcontent = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar actionBar = null;
    public ButtonWrapper _btnwhatsstk = null;
    public ImageViewWrapper _ivtray = null;
    public StickerCommander stickerCommander = null;
    /**
     * Pack name and pack id for StickerCommander; _b4xpage_appear sets both from
     * starter._startindex before _fillstickers reads them.
     */
    public String packType = "";
    public String packIdentifier = "";
    public String _url_app = "";
    public String _nome_app = "";
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    public PanelWrapper _pbanner = null;
    public ProgressBarWrapper _pb1 = null;
    public LabelWrapper _lbanuncio = null;
    public LabelWrapper _lbinfo2 = null;
    public LabelWrapper _lbtipo2 = null;
    public LabelWrapper _lbpremium = null;
    public LabelWrapper _lbclique = null;
    public PanelWrapper _pcompartilha = null;
    public ImageViewWrapper _ivstorycartao = null;
    public PanelWrapper _pstorycartao = null;
    /**
     * Sticker key as "<pack>-<sticker>", both 1-based, for example "2-5"; it is built on every
     * grid tap and sent with each share analytics event.
     */
    public String _id_stk = "";
    public ButtonWrapper _btnwhats = null;
    public ButtonWrapper _btninsta = null;
    public ButtonWrapper _btnface = null;
    public ButtonWrapper _btntiktok = null;
    public ButtonWrapper _btnshare2 = null;
    public ButtonWrapper _btntelegram = null;
    /**
     * Set to 1 when an offline tap without ad unlock queued an interstitial load;
     * _loadinterstitialad resets it to 0 once a connection is present.
     */
    public int _not_con = 0;
    public starter._adsize adSize = null;
    public PanelWrapper _pnlrodape = null;
    public PanelWrapper _pnlbtnwhats = null;
    public PanelWrapper _pinfo = null;
    public PanelWrapper _pnlbotoes2 = null;
    public PanelWrapper _pbackcartaostory = null;
    /**
     * Index of the last color set used for the card gradient; _abrecompartilhamento keeps it in
     * 1..9 by incrementing and wrapping.
     */
    public int _num_cor = 0;
    public Accessibility accessibility = null;
    /**
     * When true, the next _b4xpage_disappear clears the pack labels and the grid; it is set by the
     * back button and by an accepted close request, and reset on appear.
     */
    public boolean _limpar_tela = false;
    public ButtonWrapper _btnfechar2 = null;
    public dateutils dateUtils = null;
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
     * The BA is created only once per instance; the static htSubs map is loaded only when no
     * earlier instance has filled it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.pagesticker2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Shell mode calls _class_globals directly by reflection, otherwise it is raised as an
        // event, so the wrapper fields exist before _b4xpage_created runs.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", pagesticker2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Starts the share overlay sequence; it runs until its first Sleep, then continues later on
     * the message loop, so callers get control back before the buttons appear.
     */
    public void _abrecompartilhamento() throws Exception {
        new ResumableSub_AbreCompartilhamento(this).resume(ba, null);
    }

    /**
     * Sets the action bar to a flat cyan color drawable with corner radius 0.
     */
    public String _actionbar_cor() throws Exception {
        ColorDrawable _d = new ColorDrawable();
        _d.Initialize(Colors.RGB(23, 231, 241), 0);
        actionBar._setbackground(_d.getObject());
        return "";
    }

    public String _adv1_adscreendismissed() throws Exception {
        return "";
    }

    public String _adv1_failedtoreceivead(String _error) throws Exception {
        // The readable description is built before the connectivity check but is logged only when
        // a connection exists, so offline failures leave no log.
        String _err = funcoes._describeaderror(ba, _error);
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("417235973", "Adv1 failed code : " + _err, 0);
        }
        return "";
    }

    public String _adv1_receivead() throws Exception {
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("417301506", "Adv1 received", 0);
        }
        return "";
    }

    public String _adv2_adscreendismissed() throws Exception {
        return "";
    }

    public String _adv2_failedtoreceivead(String _error) throws Exception {
        String _err = funcoes._describeaderror(ba, _error);
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("417432581", "Adv2 failed code : " + _err, 0);
        }
        return "";
    }

    public String _adv2_receivead() throws Exception {
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("417498114", "Adv2 received", 0);
        }
        return "";
    }

    /**
     * The pack is reloaded only when the main page has flagged a pending load. The shared banner
     * is attached and resumed on every appearance while ads are on.
     */
    public String _b4xpage_appear() throws Exception {
        // The main page raises this flag when a new pack was chosen, so returning to this page
        // without a new selection keeps the grid that is already filled.
        if (b4xpages._mainpage(ba)._loadpending) {
            _pcontent.RemoveAllViews();
            _btnwhatsstk.setVisible(false);
            _pb1.SetVisibleAnimated(1000, true);
            // A _startindex of 0 means no pack was selected; it falls back to pack 1 and warns, so
            // the index-1 list lookups below never read index -1.
            if (starter._startindex == 0) {
                starter._startindex = 1;
                Common.ToastMessageShow(BA.ObjectToCharSequence("O pacote n\u00e3o foi carregado corretamente!\nRetorne para a tela anterior e abra-o novamente.\nD\u00favidas? Contate nosso suporte."),
                        true);
            }
            // Pack numbers are 1-based while starter's lists are 0-based; for pack 3, the title
            // and info come from index 2 and the tray image from asset 3/tray_3.png.
            packIdentifier = BA.NumberToString(starter._startindex);
            packType = BA.ObjectToString(starter._quotetitles.Get(starter._startindex - 1));
            _lbtipo2.setText(BA.ObjectToCharSequence(packType));
            // Each placeholder entry holds at least two comma-separated fields, with the sticker
            // count second; for example, "Amor,30" gives the label "Amor  -  30 figurinhas".
            String[] _packinfo = Regex.Split(",", BA.ObjectToString(starter._placeholderlist.Get(starter._startindex - 1)));
            _lbinfo2.setText(BA.ObjectToCharSequence(_packinfo[0] + "  -  " + _packinfo[1] + " figurinhas"));
            _ivtray.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),
                    BA.NumberToString(starter._startindex) + "/tray_" + BA.NumberToString(starter._startindex) + ".png",
                    _ivtray.getWidth(), _ivtray.getHeight(), true).getObject());
            // The count is parsed through double, so "30" and "30.0" both give 30; _fillstickers
            // then receives 29, the last 0-based sticker index.
            int _num_max = (int) Double.parseDouble(_packinfo[1]);
            // Removes the files left over from the previously loaded pack
            if (File.Exists(starter._fileprovider._storagedir, "")) {
                Common.LogImpl("416056352", "Folder Exists", Colors.Green);
                // ListFiles returns names relative to the folder, so each Delete pairs them with
                // the same storage directory; this also removes the last saved card image.
                List _lst = File.ListFiles(starter._fileprovider._storagedir);
                if (_lst.getSize() > 0) {
                    int _last = _lst.getSize() - 1;
                    for (int _i = 0; _i <= _last; _i++) {
                        File.Delete(starter._fileprovider._storagedir, BA.ObjectToString(_lst.Get(_i)));
                    }
                }
            }
            // _fillstickers only starts a resumable sub, so the flag is cleared while the copying
            // and grid filling still run in the background.
            _fillstickers(starter._startindex, _num_max - 1);
            b4xpages._mainpage(ba)._loadpending = false;
        }
        // The banner view belongs to the main page and moves between pages; it is attached here
        // and detached in _b4xpage_disappear, so the parent check avoids adding it twice.
        if (!starter._fl_v && b4xpages._mainpage(ba)._bannerad.IsInitialized()) {
            if (b4xpages._mainpage(ba)._bannerad.getParent() == null) {
                _pbanner.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0, Common.DipToCurrent(3),
                        Common.PerXToCurrent(100.0F, ba), b4xpages._mainpage(ba)._bannerheight);
            }
            if (funcoes._check_device_developer(ba)) {
                Common.LogImpl("416056368", "(DEV) ad_load: " + BA.ObjectToString(b4xpages._mainpage(ba)._ad_load),
                        Colors.Magenta);
            }
            // A banner that has not loaded yet gets a new load request each time the page appears,
            // and Resume then restarts it after the Pause done on disappear.
            if (!b4xpages._mainpage(ba)._ad_load) {
                b4xpages._mainpage(ba)._loadbanner();
            }
            b4xpages._mainpage(ba)._bannerad.Resume();
        }
        _limpar_tela = false;
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        rootView = _root1;
        // The layout must be loaded first, because every panel, label and button used below comes
        // from "laysticker2".
        _root1.LoadLayout("laysticker2", ba);
        actionBar._initialize(ba, _pnlab, true, true, _pnlab.getHeight(), false, this);
        _create_actionbar();
        _pcompartilha.setVisible(false);
        CSBuilder _cs = new CSBuilder();
        _cs.Initialize().Bold().Append(BA.ObjectToCharSequence("Clique na imagem")).Pop()
                .Append(BA.ObjectToCharSequence(" para compartilhar diretamente ")).Bold()
                .Append(BA.ObjectToCharSequence("ou")).Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("adicione")).Pop()
                .Append(BA.ObjectToCharSequence(" o pacote ao WhatsApp como figurinhas")).PopAll();
        _lbclique.setText(BA.ObjectToCharSequence(_cs.getObject()));
        // The banner strip is 3 dip taller than the adaptive ad; with _fl_v set, both the strip
        // and _adheight become 0, so the share overlay below reaches the screen bottom.
        adSize = funcoes._getadaptivebannersize(ba);
        int _adheight = adSize.Height;
        _pbanner.setHeight(Common.DipToCurrent(3) + _adheight);
        if (starter._fl_v) {
            _pbanner.setHeight(0);
            _adheight = 0;
        }
        // Only when ads are not unlocked does the interstitial get initialized and the banner
        // panel get shown; a failed initialize is logged and the page keeps building.
        if (!funcoes._isvalueone(ba, starter._adsunlockstatus)) {
            try {
                if (funcoes._check_device_developer(ba)) {
                    // A developer device uses a different ad unit id from other devices, and both
                    // register the "mwadi2" event prefix handled by the _mwadi2_* subs.
                    interstitialAd.Initialize(ba, "mwadi2", "ca-app-pub-3940256099942544/1033173712");
                } else {
                    interstitialAd.Initialize(ba, "mwadi2", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("416187427", BA.ObjectToString(Common.LastException(ba)), 0);
            }
            _pbanner.setVisible(true);
        }
        // The banner is pinned to the bottom of the screen, and the panels below are placed using
        // its top, so this must run after the height is final.
        _pbanner.setTop(Common.PerYToCurrent(100.0F, ba) - _pbanner.getHeight());
        scalexy._setposition(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlbacksticker.getObject()), 0, _pbanner.getTop());
        scalexy._setheight(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlbtnwhats.getObject()), _pnlbacksticker.getHeight());
        scalexy._setposition(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pcontent.getObject()),
                scalexy._getscaledheight(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pinfo.getObject())), _pnlbtnwhats.getTop());
        scalexy._setposition(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pcompartilha.getObject()), 0,
                Common.PerYToCurrent(100.0F, ba) - (_adheight + Common.DipToCurrent(1)));
        scalexy._setposition(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlbotoes2.getObject()), Common.DipToCurrent(2),
                _pcompartilha.getHeight() - Common.DipToCurrent(2));
        scalexy._setposition(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pbackcartaostory.getObject()), Common.PerYToCurrent(1.0F, ba),
                _pnlbotoes2.getHeight() - Common.PerYToCurrent(1.0F, ba));
        scalexy._setbounds(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pstorycartao.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pbackcartaostory.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pbackcartaostory.getObject()));
        // The card is moved up by 2% of the screen height after scalexy has placed it inside its
        // backing panel.
        _pstorycartao.setTop(_pstorycartao.getTop() - Common.PerYToCurrent(2.0F, ba));
        // Char 62002 is put in a 22-size span before the caption, and the label keeps that span
        // formatting.
        _cs.Initialize().Size(22).Append(BA.ObjectToCharSequence(Common.Chr(62002))).Pop()
                .Append(BA.ObjectToCharSequence(" ADICIONAR AO WHATSAPP")).PopAll();
        _btnwhatsstk.setText(BA.ObjectToCharSequence(_cs.getObject()));
        ColorDrawable _d = new ColorDrawable();
        _d.Initialize(Colors.RGB(34, 139, 34), 0);
        ColorDrawable _d2 = new ColorDrawable();
        _d2.Initialize(Colors.RGB(211, 211, 211), 0);
        // The progress bar that _fillstickers advances gets a green fill over a light gray track.
        funcoes._setprogressdrawable(ba, _pb1, _d.getObject(), _d2.getObject());
        Accessibility.SetContentDescription(_btnwhats.getObject(), BA.ObjectToCharSequence("WhatsApp"));
        Accessibility.SetContentDescription(_btninsta.getObject(), BA.ObjectToCharSequence("Instagram"));
        Accessibility.SetContentDescription(_btntelegram.getObject(), BA.ObjectToCharSequence("Telegram"));
        Accessibility.SetContentDescription(_btnface.getObject(), BA.ObjectToCharSequence("Facebook"));
        Accessibility.SetContentDescription(_btntiktok.getObject(), BA.ObjectToCharSequence("Tiktok"));
        Accessibility.SetContentDescription(_btnshare2.getObject(), BA.ObjectToCharSequence("Compartilhar"));
        Accessibility.SetContentDescription(_btnfechar2.getObject(), BA.ObjectToCharSequence("Fechar"));
        return "";
    }

    /**
     * Pausing and removing the shared banner here lets the next page that appears attach it again.
     */
    public String _b4xpage_disappear() throws Exception {
        if (b4xpages._mainpage(ba)._bannerad.IsInitialized()) {
            b4xpages._mainpage(ba)._bannerad.Pause();
            b4xpages._mainpage(ba)._bannerad.RemoveView();
        }
        // Only a real leave (back button or accepted close request) clears the labels and the
        // grid; a page pushed on top keeps this page intact.
        if (_limpar_tela) {
            _lbtipo2.setText(BA.ObjectToCharSequence(""));
            _lbinfo2.setText(BA.ObjectToCharSequence(""));
            if (stickerGrid.IsInitialized()) {
                stickerGrid._clear();
            }
            _limpar_tela = false;
        }
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public String _btnface_click() throws Exception {
        // Each share button saves a new card snapshot before sharing, so the shared file shows the
        // sticker and gradient on screen at that moment.
        _savecardimage(starter._fileprovider._storagedir, "cartaomensagem.jpg");
        _sharefacebook();
        return "";
    }

    public String _btnfechar2_click() throws Exception {
        if (_pcompartilha.getVisible()) {
            _pcompartilha.SetVisibleAnimated(200, false);
        }
        return "";
    }

    public String _btninsta_click() throws Exception {
        _savecardimage(starter._fileprovider._storagedir, "cartaomensagem.jpg");
        _shareinstagram();
        return "";
    }

    public String _btnshare2_click() throws Exception {
        _savecardimage(starter._fileprovider._storagedir, "cartaomensagem.jpg");
        _sharegeneric();
        return "";
    }

    public String _btntelegram_click() throws Exception {
        _savecardimage(starter._fileprovider._storagedir, "cartaomensagem.jpg");
        // Targets Telegram by package only; if it is not installed, StartActivity throws and a
        // toast is shown instead.
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/*");
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._createuri("cartaomensagem.jpg"));
        _in.SetPackage("org.telegram.messenger");
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Telegram n\u00e3o dispon\u00edvel!"), false);
        }
        // The analytics event is sent after the attempt whether or not the activity started.
        starter._analytics.SendEvent("stkjesus_PostTelegram", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    public String _btntiktok_click() throws Exception {
        _savecardimage(starter._fileprovider._storagedir, "cartaomensagem.jpg");
        _sharetiktok();
        return "";
    }

    public String _btnwhats_click() throws Exception {
        _savecardimage(starter._fileprovider._storagedir, "cartaomensagem.jpg");
        _sharewhatsapp();
        return "";
    }

    public void _btnwhatsstk_click() throws Exception {
        new ResumableSub_btnWhatsStk_Click(this).resume(ba, null);
    }

    /**
     * Creates every view and helper wrapper; the views are filled in by LoadLayout in
     * _b4xpage_created, so they must exist before it runs.
     */
    public String _class_globals() throws Exception {
        rootView = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        activityResultEvent = new Object();
        _pnlbacksticker = new PanelWrapper();
        stickerGrid = new grid();
        _pcontent = new PanelWrapper();
        _pnlab = new PanelWrapper();
        actionBar = new clsactionbar();
        _btnwhatsstk = new ButtonWrapper();
        _ivtray = new ImageViewWrapper();
        stickerCommander = new StickerCommander();
        packType = "";
        packIdentifier = "";
        _url_app = "https://play.google.com/store/apps/details?id=br.com.zenreren.stickers.gratitude";
        _nome_app = "Figurinhas de Gratid\u00e3o";
        interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
        _pbanner = new PanelWrapper();
        _pb1 = new ProgressBarWrapper();
        _lbanuncio = new LabelWrapper();
        _lbinfo2 = new LabelWrapper();
        _lbtipo2 = new LabelWrapper();
        _lbpremium = new LabelWrapper();
        _lbclique = new LabelWrapper();
        _pcompartilha = new PanelWrapper();
        _ivstorycartao = new ImageViewWrapper();
        _pstorycartao = new PanelWrapper();
        _id_stk = "";
        _btnwhats = new ButtonWrapper();
        _btninsta = new ButtonWrapper();
        _btnface = new ButtonWrapper();
        _btntiktok = new ButtonWrapper();
        _btnshare2 = new ButtonWrapper();
        _btntelegram = new ButtonWrapper();
        _not_con = 0;
        adSize = new starter._adsize();
        _pnlrodape = new PanelWrapper();
        _pnlbtnwhats = new PanelWrapper();
        _pinfo = new PanelWrapper();
        _pnlbotoes2 = new PanelWrapper();
        _pbackcartaostory = new PanelWrapper();
        _num_cor = 0;
        accessibility = new Accessibility();
        _limpar_tela = false;
        _btnfechar2 = new ButtonWrapper();
        return "";
    }

    /**
     * Maps 1..9 to a two- or three-color gradient; any other number returns an empty array.
     */
    public int[] getColorSet(int _num_cor) throws Exception {
        switch (_num_cor) {
            case 1:
                return new int[]{Colors.RGB(250, 139, 255), Colors.RGB(43, 210, 255), Colors.RGB(80, 255, 160)};
            case 2:
                return new int[]{Colors.RGB(255, 245, 225), Colors.RGB(255, 200, 215), Colors.RGB(190, 200, 255)};
            case 3:
                return new int[]{Colors.RGB(142, 197, 252), Colors.RGB(224, 195, 252)};
            case 4:
                return new int[]{Colors.RGB(0, 250, 255), Colors.RGB(250, 70, 255)};
            case 5:
                return new int[]{Colors.RGB(230, 255, 250), Colors.RGB(255, 255, 240)};
            case 6:
                return new int[]{Colors.RGB(65, 88, 208), Colors.RGB(200, 80, 192), Colors.RGB(255, 204, 112)};
            case 7:
                return new int[]{Colors.RGB(255, 230, 255), Colors.RGB(225, 250, 255)};
            case 8:
                return new int[]{Colors.RGB(200, 255, 255), Colors.RGB(255, 245, 255)};
            case 9:
                return new int[]{Colors.RGB(195, 215, 255), Colors.RGB(255, 187, 236)};
            default:
                return new int[0];
        }
    }

    public String _create_actionbar() throws Exception {
        // The back button is wired to the "Home_Click" sub, which is _home_click in this class.
        actionBar._addbutton(Common.LoadBitmap(File.getDirAssets(), "ic_arrow_left_white_24dp.png").getObject(),
                "", (byte) 5, (short) 1, "Home_Click", "", 0);
        // The title starts right after the close button, using its height as the offset, which
        // assumes a square button.
        actionBar._lbtitle.setLeft(actionBar._getbtnclose().getHeight());
        actionBar._lbtitle.setText(BA.ObjectToCharSequence("Detalhes de Stickers"));
        actionBar._lbtitle.setTextColor(Colors.Black);
        actionBar._lbtitle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        actionBar._lbtitle.setTextSize(19.0F);
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) actionBar._lbtitle.getObject()), 2.0F, 1.0F, 1.0F, Colors.White);
        _actionbar_cor();
        return "";
    }

    /**
     * Sends the whole pack to WhatsApp through an activity-for-result intent, then shows an
     * interstitial and closes the page.
     */
    public void _sendstickers() throws Exception {
        new ResumableSub_EnviarStickers(this).resume(ba, null);
    }

    /**
     * The interstitial is shown only when _fl_v is off and an ad has already loaded; otherwise
     * nothing happens and no load is started.
     */
    public String _showinterstitialad() throws Exception {
        if (!starter._fl_v && interstitialAd.getReady()) {
            interstitialAd.Show(ba);
        }
        return "";
    }

    /**
     * Calls getBA on this object by reflection to get the BA that _startforresult needs to create
     * its event proxy.
     */
    public Object _getba() throws Exception {
        return ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this))
                .RunMethod("getBA", (Object[]) Common.Null);
    }

    public Object getFileUri(String _filename) throws Exception {
        JavaObject _uri = new JavaObject().InitializeStatic("android.net.Uri");
        return _uri.RunMethod("parse",
                new Object[]{"file://" + File.Combine(starter._fileprovider._storagedir, _filename)});
    }

    /**
     * _index is the 0-based grid position; the resumable sub turns it into the 1-based sticker
     * number.
     */
    public void _grid_itemclick(Object _view, Object _index) throws Exception {
        new ResumableSub_grid_ItemClick(this, _view, _index).resume(ba, null);
    }

    /**
     * The flag is set before closing so _b4xpage_disappear clears the pack display on the way out.
     */
    public String _home_click(clsactionbar _acb, ConcreteViewWrapper _cv) throws Exception {
        _limpar_tela = true;
        b4xpages._closepage(ba, this);
        return "";
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    /**
     * Target of the IOnActivityResult proxy from _startforresult; only args[1], the returned
     * Intent, is read, and it may be null.
     */
    public Object _ion_event(String _methodname, Object[] _args) throws Exception {
        if (_args[1] != null) {
            IntentWrapper _data = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                    (Intent) _args[1]);
            Common.LogImpl("416515076", "ExtrasToString: " + _data.ExtrasToString(), 0);
            // WhatsApp reports a rejected pack through the "validation_error" extra, which is only
            // logged here.
            if (_data.HasExtra("validation_error")) {
                Common.LogImpl("416515080",
                        "Validation-Error: "
                        + Common.SmartStringFormatter("", BA.ObjectToString(_data.GetExtra("validation_error"))), 0);
            }
        }
        return Common.Null;
    }

    public String _lbclique_click() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Clique na figurinha para compartilhar!"), true);
        return "";
    }

    public String _lbclique2_click() throws Exception {
        CSBuilder _cs = new CSBuilder();
        _cs.Initialize().Bold().Color(Colors.Red).Append(BA.ObjectToCharSequence("Clique na FIGURINHA e compartilhe!")).PopAll();
        Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), false);
        return "";
    }

    public String _mwadi2_adclosed() throws Exception {
        Common.LogImpl("417039361", "mwadi2 AdClosed", 0);
        return "";
    }

    /**
     * The raw error code goes to analytics, but only when online, so offline failures are neither
     * logged nor counted.
     */
    public String _mwadi2_adfailedtoload(String _error) throws Exception {
        String _err = funcoes._describeaderror(ba, _error);
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("416973829", "mwadi2 failed code : " + _err, 0);
            starter._analytics.SendEvent("stkjesus_ad_inter_install", Common.createMap(new Object[]{"erro", _error}));
        }
        return "";
    }

    public String _mwadi2_adloaded() throws Exception {
        Common.LogImpl("417104897", "mwadi2 loaded", 0);
        return "";
    }

    public String _mwadi2_receivead() throws Exception {
        Common.LogImpl("417170433", "mwadi2 received", 0);
        return "";
    }

    public String _pcompartilha_click() throws Exception {
        if (_pcompartilha.getVisible()) {
            _pcompartilha.SetVisibleAnimated(200, false);
        }
        return "";
    }

    public String _pcompartilha_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    /**
     * Asks the package manager for all activities that take image/jpg SEND intents and targets the
     * first one in the Facebook app.
     */
    public String _sharefacebook() throws Exception {
        PackageManagerWrapper _pm = new PackageManagerWrapper();
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/jpg");
        BA.IterableList _activities = _pm.QueryIntentActivities(_in.getObject());
        int _size = _activities.getSize();
        // Fallback component used when no listed activity matches the Facebook package prefix.
        String _cn = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
        for (int _i = 0; _i < _size; _i++) {
            String _ki = BA.ObjectToString(_activities.Get(_i));
            // Entries come as "package/activity" strings; only the first 20 characters are
            // compared, so the first activity from that package in query order wins.
            if (_ki.substring(0, 20).equals("com.facebook.katana/")) {
                _cn = _ki;
                Common.LogImpl("418087948", "cn: " + _cn, 0);
                break;
            }
        }
        // An empty TEXT extra is attached together with the image stream.
        _in.PutExtra("android.intent.extra.TEXT", "");
        _in.SetComponent(_cn);
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._createuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!\nTente o bot\u00e3o Compartilhar."),
                    true);
        }
        starter._analytics.SendEvent("stkjesus_PostFacebook", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Picks the first Instagram activity whose name contains ShareHandlerActivity; with no match
     * the component stays an empty string and the toast below covers a failed start.
     */
    public String _shareinstagram() throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/*");
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._createuri("cartaomensagem.jpg"));
        BA.IterableList _activities = new PackageManagerWrapper().QueryIntentActivities(_in.getObject());
        int _size = _activities.getSize();
        String _clpath = "";
        for (int _i = 0; _i < _size; _i++) {
            String _ki = BA.ObjectToString(_activities.Get(_i));
            // Matches the 21-character package prefix and then the activity name anywhere in the
            // string.
            if (_ki.substring(0, 21).equals("com.instagram.android") && _ki.contains("ShareHandlerActivity")) {
                _clpath = _ki;
                break;
            }
        }
        _in.SetComponent(_clpath);
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),
                    false);
        }
        starter._analytics.SendEvent("stkjesus_PostInstagram", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    public String _sharegeneric() throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/jpg");
        // The component is set to an empty string instead of a named target, unlike the other
        // share methods.
        _in.SetComponent("");
        Common.LogImpl("417956872",
                "FileToSend: " + BA.ObjectToString(starter._fileprovider._createuri("cartaomensagem.jpg")), 0);
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._createuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Op\u00e7\u00e3o n\u00e3o dispon\u00edvel!"), false);
        }
        starter._analytics.SendEvent("stkjesus_PostShare", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Like the Telegram share: package-only targeting, with a toast when the app cannot be
     * started.
     */
    public String _sharetiktok() throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/*");
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._createuri("cartaomensagem.jpg"));
        _in.SetPackage("com.zhiliaoapp.musically");
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("TikTok n\u00e3o dispon\u00edvel!"), false);
        }
        starter._analytics.SendEvent("stkamor_PostTiktok", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * Targets the first activity whose name starts with "com.whatsapp"; with no match the
     * component stays empty.
     */
    public String _sharewhatsapp() throws Exception {
        PackageManagerWrapper _pm = new PackageManagerWrapper();
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("image/jpg");
        // A failure to build the file provider Uri is reported, but the query and launch still go
        // ahead without the stream extra.
        try {
            _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._createuri("cartaomensagem.jpg"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("417891339", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao criar cart\u00e3o para compartilhamento!"), false);
        }
        BA.IterableList _activities = _pm.QueryIntentActivities(_in.getObject());
        int _size = _activities.getSize();
        String _cn = "";
        for (int _i = 0; _i < _size; _i++) {
            String _ki = BA.ObjectToString(_activities.Get(_i));
            // A 12-character prefix check, so any package whose name begins with "com.whatsapp"
            // matches; the first in query order is used.
            if (_ki.substring(0, 12).equals("com.whatsapp")) {
                _cn = _ki;
                break;
            }
        }
        _in.SetComponent(_cn);
        try {
            Common.StartActivity(ba, _in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp n\u00e3o dispon\u00edvel!"), false);
        }
        starter._analytics.SendEvent("stkjesus_PostWhatsApp", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    /**
     * _pct is the 1-based pack number and _totfig the last 0-based sticker index, so _totfig + 1
     * stickers are loaded.
     */
    public void _fillstickers(int _pct, int _totfig) throws Exception {
        new ResumableSub_PreencherStickers(this, _pct, _totfig).resume(ba, null);
    }

    /**
     * Optionally reloads the interstitial, shows a hint toast, waits briefly and then sends the
     * pack.
     */
    public void _waitforinstall() throws Exception {
        new ResumableSub_PremiadoCompleto(this).resume(ba, null);
    }

    /**
     * A load is requested only for an initialized ad that is not ready, so repeated calls do not
     * stack loads on one that is waiting to show.
     */
    public String _loadinterstitialad() throws Exception {
        if (interstitialAd.IsInitialized() && !interstitialAd.getReady()) {
            interstitialAd.LoadAd(ba);
        }
        // Being online clears the offline marker set by the grid tap handler, so later taps skip
        // the extra reload.
        if (funcoes._isconnected(ba)) {
            _not_con = 0;
        }
        return "";
    }

    /**
     * Snapshots the card backing panel and writes it as JPEG at quality 90, replacing any existing
     * file of that name.
     */
    public String _savecardimage(String _dir, String _filename) throws Exception {
        B4XViewWrapper _pv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _pbackcartaostory.getObject());
        CanvasWrapper.BitmapWrapper _bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) _pv.Snapshot().getObject());
        // With no snapshot bitmap nothing is written, so a later share sends whatever file is
        // already there.
        if (!_bmp.IsInitialized()) {
            return "";
        }
        // Try-with-resources closes the stream even when compression fails; the error is then
        // logged and shown as a toast.
        try (java.io.OutputStream _out = File.OpenOutput(_dir, _filename, false).getObject()) {
            _bmp.WriteToStream(_out, 90,
                    BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("417825803", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cart\u00e3o!"), false);
        }
        return "";
    }

    public String _startforresult(IntentWrapper _in) throws Exception {
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
        // The result is delivered through the "ion" event (ion_event)
        activityResultEvent = _jo.CreateEvent(ba, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null);
        // The proxy must be created first, because startActivityForResult delivers its result
        // through it to _ion_event.
        _jo.RunMethod("startActivityForResult", new Object[]{activityResultEvent, _in.getObject()});
        return "";
    }

    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        // The sender is stored before dispatch; only B4XPAGE_CREATED is handled directly, and
        // every other name returns the SubNotFound marker.
        BA.senderHolder.set(o);
        if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) os[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty sub named like the "complete" event that _fillstickers waits for; the wait resumes the
     * sub with the event arguments.
     */
    public void _complete(boolean _success) throws Exception {}

    /**
     * Empty sub named like the "msgbox_result" event that several resumable subs wait for.
     */
    public void _msgbox_result(int _result) throws Exception {}

    /**
     * State machine for the overlay: each Sleep saves the next state and returns, and the message
     * loop later calls resume, which continues from that state.
     */
    public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
        GradientDrawable _gd4 = null;
        int _tempo = 0;
        pagesticker2 parent;

        public ResumableSub_AbreCompartilhamento(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        // Cycles through the color sets 1..9
                        this.state = 1;
                        parent._num_cor++;
                        break;
                    case 1:
                        this.state = 6;
                        // Wrap-around: the ninth opening uses set 9 and the tenth goes back to set
                        // 1, so the first opening after page creation uses set 1.
                        if (parent._num_cor > 9) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        parent._num_cor = 1;
                        break;
                    case 6:
                        this.state = 7;
                        // The gradient runs from top-right to bottom-left over the current color
                        // set, and the card snapshot later captures this background.
                        _gd4 = new GradientDrawable();
                        _gd4.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TR_BL"),
                                parent.getColorSet(parent._num_cor));
                        parent._pbackcartaostory.setBackground(_gd4.getObject());
                        parent._btnwhats.setVisible(false);
                        parent._btninsta.setVisible(false);
                        parent._btntelegram.setVisible(false);
                        parent._btnface.setVisible(false);
                        parent._btntiktok.setVisible(false);
                        parent._btnshare2.setVisible(false);
                        // The buttons are hidden first, so the overlay always opens empty and the
                        // buttons reappear one at a time even if it was opened before.
                        parent._pcompartilha.setColor(Colors.ARGB(180, 60, 60, 60));
                        parent._pcompartilha.setLeft(0);
                        parent._pcompartilha.SetVisibleAnimated(200, true);
                        // The delay between button reveals is 200 ms, or 50 ms with _fl_v set; six
                        // Sleeps come before the last button, so it starts after 1200 ms or 300
                        // ms.
                        _tempo = 200;
                        break;
                    case 7:
                        this.state = 10;
                        if (starter._fl_v) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        _tempo = 50;
                        break;
                    case 10:
                        this.state = -1;
                        // Suspends here; state 11 is where execution continues when the Sleep
                        // ends.
                        Common.Sleep(ba, this, _tempo);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = -1;
                        // Reveal animations lengthen by 100 ms per button, from 100 ms for the
                        // first to 600 ms for the last.
                        parent._btnwhats.SetVisibleAnimated(100, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 12;
                        return;
                    case 12:
                        this.state = -1;
                        parent._btninsta.SetVisibleAnimated(200, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 13;
                        return;
                    case 13:
                        this.state = -1;
                        parent._btntelegram.SetVisibleAnimated(300, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 14;
                        return;
                    case 14:
                        this.state = -1;
                        parent._btnface.SetVisibleAnimated(400, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 15;
                        return;
                    case 15:
                        this.state = -1;
                        parent._btntiktok.SetVisibleAnimated(500, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 16;
                        return;
                    case 16:
                        this.state = -1;
                        parent._btnshare2.SetVisibleAnimated(600, true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The returned boolean tells B4XPages whether the page may close: false keeps it open, true
     * lets it close.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagesticker2 parent;

        public ResumableSub_B4XPage_CloseRequest(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 4;
                        // A visible share overlay takes the back action: it is hidden and the
                        // close is refused, so a second back press leaves the page.
                        if (parent._pcompartilha.getVisible()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent._pcompartilha.SetVisibleAnimated(200, false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 4:
                        // Marking the screen for clearing before agreeing to close lets
                        // _b4xpage_disappear reset the pack display.
                        this.state = -1;
                        parent._limpar_tela = true;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Handles the add-to-WhatsApp button; every branch ends by sending the pack, either directly
     * or after _waitforinstall.
     */
    public static class ResumableSub_btnWhatsStk_Click extends BA.ResumableSub {
        int _result = 0;
        pagesticker2 parent;

        public ResumableSub_btnWhatsStk_Click(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 4;
                        // With _fl_v set the pack is sent at once, and the return below ends this
                        // sub without the check or the hint.
                        if (starter._fl_v) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent._sendstickers();
                        return;
                    case 4:
                        this.state = 7;
                        // If the funcoes check finds the unofficial client, a message box is shown
                        // and the sub waits for it before going on to the install flow.
                        if (funcoes._iswhatsappgbinstalled(ba)) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("N\u00e3o \u00e9 poss\u00edvel instalar figurinhas em vers\u00f5es N\u00c3O OFICIAIS do WhatsApp"),
                                BA.ObjectToCharSequence("GBWhatsApp"), "OK", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 8;
                        return;
                    case 7:
                        this.state = -1;
                        parent._waitforinstall();
                        break;
                    case 8:
                        this.state = 7;
                        // The dialog result is stored, but state 7 runs the install flow for any
                        // button pressed.
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sends the current pack to WhatsApp, waits for the activity result and then leaves the page.
     */
    public static class ResumableSub_EnviarStickers extends BA.ResumableSub {
        IntentWrapper _in = null;
        String _pct = "";
        String _methodname = "";
        Object[] _args = null;
        pagesticker2 parent;

        public ResumableSub_EnviarStickers(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        _in = new IntentWrapper();
                        // The pack id sent here is the same number stored as packIdentifier, so it
                        // matches the pack created with StickerCommander.
                        _in.Initialize("com.whatsapp.intent.action.ENABLE_STICKER_PACK", "");
                        _pct = BA.NumberToString(starter._startindex);
                        _in.PutExtra("sticker_pack_id", _pct);
                        starter._analytics.SendEvent("stkjesus_sticker_" + BA.NumberToString(starter._startindex),
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        // The authority is the app package name plus ".stickercontentprovider";
                        // the read-Uri grant flag below lets WhatsApp read the pack through it.
                        _in.PutExtra("sticker_pack_authority", B4AApplication.getPackageName() + ".stickercontentprovider");
                        _in.PutExtra("sticker_pack_name", starter._quotetitles.Get(starter._startindex - 1));
                        _in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        parent._startforresult(_in);
                        // The wait resumes on the "ion_event" raised by the proxy, and result
                        // holds the method name and argument array.
                        Common.WaitFor("ion_event", ba, this, null);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _methodname = (String) result[0];
                        _args = (Object[]) result[1];
                        // The result is not checked: any return from WhatsApp shows a ready
                        // interstitial and closes the page.
                        parent._showinterstitialad();
                        b4xpages._closepage(ba, parent);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Handles a tap on sticker _index, where _index is 0-based. Offline and without ad unlock, it warns
     * and may queue an interstitial reload. Otherwise it loads the sticker into the story card and
     * opens the share overlay.
     */
    public static class ResumableSub_grid_ItemClick extends BA.ResumableSub {
        /**
         * Rich text for the offline dialog; it is created at state 0 and filled only on that path.
         */
        CSBuilder _cs = null;
        int _result = 0;
        pagesticker2 parent;
        Object _view;
        Object _index;

        public ResumableSub_grid_ItemClick(pagesticker2 parent, Object _view, Object _index) {
            this.parent = parent;
            this._view = _view;
            this._index = _index;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _cs = new CSBuilder();
                            break;
                        case 1:
                            state = 12;
                            // Online taps skip the dialog and go straight to the ad reload check
                            // at state 12.
                            if (!funcoes._isconnected(ba)) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            break;
                        case 4:
                            state = 11;
                            // Offline with ads unlocked, the tap goes on normally; offline without
                            // the unlock, a dialog is shown first.
                            if (!funcoes._isvalueone(ba, starter._adsunlockstatus)) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            _cs.Initialize().Append(BA.ObjectToCharSequence("Sem conex\u00e3o com a internet!"))
                                    .Append(BA.ObjectToCharSequence("\n"))
                                    .Append(BA.ObjectToCharSequence("Ative para compartilhar diretamente..."))
                                    .PopAll();
                            Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Sem conex\u00e3o"),
                                    "OK", "", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), ba, true);
                            // Waits for the dialog, then state 28 stores the button and moves to
                            // state 7.
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 28;
                            return;
                        case 7:
                            state = 10;
                            if (!funcoes._check_device_developer(ba)) {
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            // Marks the offline tap and queues an interstitial load; the return
                            // registers no wait, so this tap ends here without opening the card.
                            parent._not_con = 1;
                            parent._loadinterstitialad();
                            return;
                        case 10:
                            state = 11;
                            break;
                        case 11:
                            state = 12;
                            break;
                        case 12:
                            state = 21;
                            if (!funcoes._isvalueone(ba, starter._adsunlockstatus)) {
                                state = 14;
                            }
                            break;
                        case 14:
                            state = 15;
                            break;
                        case 15:
                            state = 20;
                            // A marker left by an earlier offline tap makes this online tap try to
                            // load the interstitial again, and _loadinterstitialad then clears the
                            // marker.
                            if (parent._not_con == 1) {
                                state = 17;
                            }
                            break;
                        case 17:
                            state = 20;
                            parent._loadinterstitialad();
                            break;
                        case 20:
                            state = 21;
                            break;
                        case 21:
                            state = 22;
                            // Grid positions are 0-based and sticker files 1-based; for pack 2 and
                            // position 4 this gives "2-5", loaded from asset "2/2-5.webp".
                            parent._id_stk = BA.NumberToString(starter._startindex) + "-"
                                    + BA.NumberToString(BA.ObjectToNumber(_index) + 1.0);
                            break;
                        case 22:
                            state = 27;
                            // catchState 26 sends any exception raised while loading the image to
                            // the handler state instead of ending the sub.
                            catchState = 26;
                            state = 24;
                            break;
                        case 24:
                            state = 27;
                            catchState = 26;
                            // The bitmap is sampled down near 300 dip square, which keeps memory
                            // low for large webp assets.
                            parent._ivstorycartao.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),
                                    BA.NumberToString(starter._startindex) + "/" + parent._id_stk + ".webp",
                                    Common.DipToCurrent(300), Common.DipToCurrent(300)).getObject());
                            break;
                        case 26:
                            state = 27;
                            catchState = 0;
                            // The exception stored by the catch block below is read back here with
                            // LastException.
                            Common.LogImpl("417694749", BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao carregar imagem!" + "\n"
                                    + "Retorne para a tela principal e abra novamente o pacote." + "\n"
                                    + "D\u00favidas? Contate nosso suporte."), true);
                            break;
                        case 27:
                            state = -1;
                            catchState = 0;
                            // The overlay opens whether or not the image loaded, so after a
                            // failure the card keeps its previous image.
                            parent._abrecompartilhamento();
                            break;
                        case 28:
                            state = 7;
                            _result = (Integer) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions outside a guarded state end the sub; inside one, they are stored
                    // and execution jumps to the handler state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Copies the tray and each sticker into storage, creates the pack with StickerCommander, and
     * fills the grid with a short pause after each sticker.
     */
    public static class ResumableSub_PreencherStickers extends BA.ResumableSub {
        int limit;
        int step;
        CanvasWrapper.BitmapWrapper _bmp = null;
        String _nome_fig = "";
        String _nome_tray = "";
        boolean _success = false;
        B4XViewWrapper.B4XBitmapWrapper _img = null;
        int _i = 0;
        int _id_arq = 0;
        pagesticker2 parent;
        int _pct;
        int _totfig;

        public ResumableSub_PreencherStickers(pagesticker2 parent, int _pct, int _totfig) {
            this.parent = parent;
            this._pct = _pct;
            this._totfig = _totfig;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _bmp = new CanvasWrapper.BitmapWrapper();
                        _nome_fig = "";
                        _nome_tray = "tray_" + BA.NumberToString(_pct) + ".png";
                        // The tray copy must finish before the pack is created, because CreatePack
                        // reads the tray through its storage file Uri; state 17 runs when
                        // "complete" arrives.
                        Common.WaitFor("complete", ba, this,
                                File.CopyAsync(ba, File.getDirAssets(), BA.NumberToString(_pct) + "/" + _nome_tray,
                                starter._fileprovider._storagedir, _nome_tray));
                        state = 17;
                        return;
                    case 1:
                        state = 6;
                        // An existing pack with the same id is deleted first, so each load starts
                        // the pack over from the assets.
                        if (parent.stickerCommander.StickerPackExists(ba, parent.packIdentifier)) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 6;
                        Common.LogImpl("416449546", "Pack already exists.", 0);
                        parent.stickerCommander.DeletePack(ba, parent.packIdentifier);
                        Common.LogImpl("416449548", "Pack DELETED.", 0);
                        break;
                    case 5:
                        state = 6;
                        Common.LogImpl("416449550", "Pack NOT exist.", 0);
                        break;
                    case 6:
                        state = 7;
                        // The pack is created with the storage tray Uri, the page's app name and
                        // store link, and packIdentifier as its id.
                        parent.stickerCommander.CreatePack(ba, parent.packType, parent._nome_app,
                                (Uri) parent.getFileUri(_nome_tray), parent.packIdentifier, Boolean.FALSE, "1",
                                parent._url_app, false);
                        // The grid is re-initialized on _pcontent for every load, and
                        // _b4xpage_appear clears that panel before this runs.
                        parent.stickerGrid._initialize(ba, parent, parent._pcontent, 3, Common.DipToCurrent(10), 14,
                                Colors.RGB(90, 90, 90), Colors.White, Common.DipToCurrent(2), true);
                        break;
                    case 7:
                        state = 16;
                        // Loop bounds for _i from 0 to _totfig inclusive, using step 1; states 18
                        // and 19 run the test and the increment.
                        this.step = 1;
                        limit = _totfig;
                        _i = 0;
                        state = 18;
                        break;
                    case 9:
                        state = 10;
                        _id_arq = _i + 1;
                        _nome_fig = BA.NumberToString(_pct) + "-" + BA.NumberToString(_id_arq) + ".webp";
                        // The sticker is copied to storage first, because AddStickerToPack below
                        // refers to the copy by its storage file Uri.
                        File.Copy(File.getDirAssets(), BA.NumberToString(_pct) + "/" + _nome_fig,
                                starter._fileprovider._storagedir, _nome_fig);
                        // The grid thumbnail is decoded from the asset; for _pct 3 and _i 0 it
                        // reads "3/3-1.webp".
                        _bmp.Initialize(File.getDirAssets(),
                                BA.NumberToString(_pct) + "/" + BA.NumberToString(_pct) + "-"
                                + BA.NumberToString(_i + 1) + ".webp");
                        break;
                    case 10:
                        state = 15;
                        // A sticker that fails to decode shows a toast and is left out of both the
                        // grid and the pack, and the loop moves on.
                        if (_bmp.IsInitialized()) {
                            state = 12;
                        } else {
                            state = 14;
                        }
                        break;
                    case 12:
                        state = 15;
                        parent.stickerGrid._additem(_i, "", "", _bmp);
                        parent.stickerCommander.AddStickerToPack(ba, (Uri) parent.getFileUri(_nome_fig),
                                parent.packIdentifier);
                        // Progress is _i/_totfig: with _totfig 29, _i 0 gives 0 and _i 29 gives
                        // 100; with _totfig 0, 0.0/0.0 is NaN, which the int cast turns into 0.
                        parent._pb1.setProgress((int) ((double) _i / (double) _totfig * 100.0));
                        // The 20 ms Sleep gives control back to the message loop after each
                        // sticker, so the grid and progress bar redraw during the load.
                        Common.Sleep(ba, this, 20);
                        state = 20;
                        return;
                    case 14:
                        state = 15;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao carregar figurinhas!\nReinicie o app, pressionando Voltar at\u00e9 sair na tela principal."),
                                true);
                        break;
                    case 15:
                        state = 19;
                        break;
                    case 16:
                        state = -1;
                        // Runs once the loop ends; the add button becomes visible only after every
                        // sticker has been tried.
                        parent._btnwhatsstk.SetVisibleAnimated(600, true);
                        break;
                    case 17:
                        state = 1;
                        // The tray image shown on screen is reloaded from the storage copy after
                        // the copy finishes.
                        _success = (Boolean) result[0];
                        _img = new B4XViewWrapper.B4XBitmapWrapper();
                        _img = B4XViewWrapper.XUI.LoadBitmapResize(starter._fileprovider._storagedir, _nome_tray,
                                parent._ivtray.getWidth(), parent._ivtray.getHeight(), true);
                        parent._ivtray.setBitmap(_img.getObject());
                        break;
                    case 18:
                        state = 16;
                        // With a positive step the loop continues while _i <= limit; the
                        // negative-step case is never used here because step is always 1.
                        if (this.step > 0 && _i <= limit || this.step < 0 && _i >= limit) {
                            state = 9;
                        }
                        break;
                    case 19:
                        state = 18;
                        _i += this.step;
                        break;
                    case 20:
                        state = 15;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Used before sending the pack: it reloads the interstitial when ads apply, shows the hint,
     * then calls _sendstickers.
     */
    public static class ResumableSub_PremiadoCompleto extends BA.ResumableSub {
        pagesticker2 parent;

        public ResumableSub_PremiadoCompleto(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 10;
                        // With _fl_v set, the ad load is skipped and the flow goes straight to the
                        // hint.
                        if (!starter._fl_v) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 9;
                        if (parent.interstitialAd.IsInitialized()) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        // Loads regardless of readiness, unlike _loadinterstitialad, so an ad can
                        // be ready for _showinterstitialad after WhatsApp returns.
                        parent.interstitialAd.LoadAd(ba);
                        break;
                    case 9:
                        this.state = 10;
                        break;
                    case 10:
                        this.state = -1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Instale o pacote!"), false);
                        // The 100 ms pause lets the toast show before the sticker intent opens
                        // WhatsApp.
                        Common.Sleep(ba, this, 100);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = -1;
                        // Sends the pack, which waits for WhatsApp's result and then closes this
                        // page.
                        parent._sendstickers();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
