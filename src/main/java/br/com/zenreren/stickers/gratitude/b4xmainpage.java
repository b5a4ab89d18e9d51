/*
 * Drives the app's main page. On creation it registers three pages with the page manager and
 * starts ad consent handling in the background. It can also build a banner ad view, then opens a
 * key-value store, shows a random splash image and switches to the main page. The resumable subs
 * are state machines: each resume call runs states until a Sleep or WaitFor stores the next state
 * and returns, and an exception jumps to catchState when it is nonzero. Banner events from the
 * view named "Adv1" update _ad_load, and the consent flow uses _adshelper, which _initialize sets
 * up.
 */
package br.com.zenreren.stickers.gratitude;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The underscore fields hold page state shared by the callbacks and by the resumable subs, which
 * reach it through their parent reference.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance of
     * this class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public pageabertura _pageabertura = null;
    public pagemain _pagemain = null;
    public pagesticker2 _pagesticker2 = null;
    public adshelper _adshelper = null;
    public keyvaluestore _kvs = null;
    public boolean _adsenabled = false;
    /**
     * True only between a received ad and a later failure or dismissal, as set by the three Adv1
     * handlers.
     */
    public boolean _ad_load = false;
    public AdViewWrapper _bannerad = null;
    /**
     * Copied from _adsize.Height during page creation and stays 0 until then.
     */
    public int _bannerheight = 0;
    public starter._adsize _adsize = null;
    public int _exibe_ad = 0;
    public boolean _loadpending = false;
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

    private void innerInitialize(BA ba) throws Exception {
        // The BA is created once per instance, and later calls keep the existing one.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.stickers.gratitude.b4xmainpage");
            // Only the first instance scans the class for subs, and the result is cached in the
            // static table.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
            return;
        }
        // Raises class_globals so the field defaults are set once the BA exists.
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _adv1_adscreendismissed() throws Exception {
        // After the full-screen ad closes, no ad is treated as loaded any more.
        _ad_load = false;
        return "";
    }

    public String _adv1_failedtoreceivead(String errorCode) throws Exception {
        // funcoes turns the error code into readable text before it is logged, and the flag is
        // cleared because no ad is loaded.
        Common.LogImpl("41376259", "Adv1 failed: " + funcoes._describeaderror(ba, errorCode), 0);
        _ad_load = false;
        return "";
    }

    public String _adv1_receivead() throws Exception {
        // The message is logged only when connected, but the flag is set either way.
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("41441794", "Adv1 received", 0);
        }
        _ad_load = true;
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        // The sub starts at once and finishes within this call, and its only result is true, so a
        // close request is always allowed.
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        // Runs the creation state machine up to its first Sleep, and the rest continues later on
        // the same object.
        new ResumableSub_B4XPage_Created(this, _root1).resume(ba, null);
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public void _checkconsentandaddads() throws Exception {
        // Control comes back here at the first WaitFor, so the caller does not wait for consent
        // handling to finish.
        new ResumableSub_CheckConsentAndAddAds(this).resume(ba, null);
    }

    public String _class_globals() throws Exception {
        // Fresh wrappers and zeroed flags, reached through the class_globals event raised in
        // innerInitialize.
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _pageabertura = new pageabertura();
        _pagemain = new pagemain();
        _pagesticker2 = new pagesticker2();
        _adshelper = new adshelper();
        _kvs = new keyvaluestore();
        _adsenabled = false;
        _ad_load = false;
        _bannerad = new AdViewWrapper();
        _bannerheight = 0;
        _adsize = new starter._adsize();
        _exibe_ad = 0;
        _loadpending = false;
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        // Must run first, because the two manager calls below and _adshelper need this.ba.
        innerInitialize(_ba);
        b4xpages._getmanager(this.ba)._logevents = true;
        // A duration of zero makes page switches happen without animation.
        b4xpages._getmanager(this.ba)._transitionanimationduration = 0;
        _adshelper._initialize(this.ba);
        return "";
    }

    /**
     * Assumes _bannerad was initialized during page creation.
     */
    public String _loadbanner() throws Exception {
        // Needs _bannerad to have been through Initialize2 in the creation state machine.
        _bannerad.LoadAd();
        return "";
    }

    public String _removead() throws Exception {
        // Covers the case where the ad view was never built, for example when starter._fl_v
        // skipped that block.
        if (_bannerad.IsInitialized()) {
            _bannerad.RemoveView();
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender, then reports every sub name as not found here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(boolean _result) throws Exception {}

    public void _mobileads_ready() throws Exception {}

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        b4xmainpage parent;

        public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // State -1 means the sub has finished, so the loop ends and null is returned as
                // the result.
                if (this.state == -1) {
                    break;
                }
                if (this.state != 0) {
                    continue;
                }
                // The sub is marked finished before returning, so a later resume falls through to
                // the null result.
                this.state = -1;
                // The page may always be closed
                Common.ReturnFromResumableSub(this, true);
                return;
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        /**
         * Set to a random value from 1 to 5 that picks which splash bitmap is loaded.
         */
        int _img_id = 0;
        ImageViewWrapper _splash = null;
        b4xmainpage parent;
        B4XViewWrapper _root1;

        public ResumableSub_B4XPage_Created(b4xmainpage parent, B4XViewWrapper _root1) {
            this.parent = parent;
            this._root1 = _root1;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        // Each case sets the next state before it acts, so a suspension or an
                        // exception jump resumes at the right place.
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                {
                                    // Pages are registered before any is shown, and the consent
                                    // flow is started but not awaited.
                                    state = 1;
                                    parent._root = _root1;
                                    parent._pagemain._initialize(ba);
                                    // These names are the keys used later to show a page, as with
                                    // "Page_Main" in state 17.
                                    b4xpages._addpage(ba, "Page_Main", parent._pagemain);
                                    parent._pageabertura._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Abertura", parent._pageabertura);
                                    parent._pagesticker2._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Sticker2", parent._pagesticker2);
                                    // Sets day, month and four-digit year with slashes, and a
                                    // 24-hour hour:minute time, for the log line below.
                                    DateTime.setDateFormat("dd/MM/yyyy");
                                    DateTime.setTimeFormat("HH:mm");
                                    Common.LogImpl("41114128",
                                            "Date/time: " + Common.SmartStringFormatter("date", DateTime.getNow()) + " "
                                            + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
                                    parent._checkconsentandaddads();
                                    // Native is later passed to the ad view, and Height is kept in
                                    // _bannerheight.
                                    parent._adsize = funcoes._getadaptivebannersize(ba);
                                    parent._bannerheight = parent._adsize.Height;
                                    continue;
                                }
                            case 1:
                                // With starter._fl_v set, the whole ad-view block (states 3 to 15)
                                // is skipped and _bannerad stays uninitialized.
                                state = 16;
                                if (!starter._fl_v) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                continue;
                            case 4:
                                state = 15;
                                // Opens the try region, so any exception before state 15 sends
                                // control to state 14 through the outer catch.
                                catchState = 14;
                                state = 6;
                                continue;
                            case 6:
                                state = 7;
                                catchState = 14;
                                continue;
                            case 7:
                                // Test ad unit on developer devices, production ad unit otherwise
                                state = 12;
                                if (funcoes._check_device_developer(ba)) {
                                    state = 9;
                                    continue;
                                }
                                state = 11;
                                continue;
                            case 9:
                                state = 12;
                                // "Adv1" is the event prefix that routes the ad events to the
                                // _adv1_ handlers above.
                                parent._bannerad.Initialize2(ba, "Adv1",
                                        "ca-app-pub-3940256099942544/6300978111", parent._adsize.Native);
                                continue;
                            case 11:
                                state = 12;
                                parent._bannerad.Initialize2(ba, "Adv1",
                                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", parent._adsize.Native);
                                continue;
                            case 12:
                                state = 15;
                                continue;
                            case 14:
                                state = 15;
                                catchState = 0;
                                // A failure while building the ad view is only logged, and
                                // creation goes on to the store, the splash and the main page.
                                Common.LogImpl("41114147", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 15:
                                state = 16;
                                catchState = 0;
                                continue;
                            case 16:
                                {
                                    state = -1;
                                    // The store file "kvs.dat" is opened in the default folder
                                    // after the data folder name is set.
                                    B4XViewWrapper.XUI.SetDataFolder("kvs");
                                    parent._kvs._initialize(ba, B4XViewWrapper.XUI.getDefaultFolder(), "kvs.dat");
                                    // The upper bound of Rnd is exclusive, so ids 1 to 5 are
                                    // possible; for example, 3 loads "rod3.png" from the assets.
                                    _img_id = Common.Rnd(1, 6);
                                    _splash = new ImageViewWrapper();
                                    _splash.Initialize(ba, "");
                                    // Subtracting half the size from the midpoint centres the
                                    // image; on a 360dip-wide screen the left edge is 180 minus
                                    // 90, which is 90dip.
                                    parent._root.AddView(_splash.getObject(),
                                            Common.PerXToCurrent(50.0F, ba) - Common.DipToCurrent(90),
                                            Common.PerYToCurrent(50.0F, ba) - Common.DipToCurrent(90),
                                            Common.DipToCurrent(180), Common.DipToCurrent(180));
                                    _splash.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "rod" + BA.NumberToString(_img_id) + ".png",
                                            Common.DipToCurrent(180), Common.DipToCurrent(180), true).getObject());
                                    // Pauses for 100 ms and returns, and the next resume enters
                                    // state 17.
                                    Common.Sleep(ba, this, 100);
                                    state = 17;
                                    return;
                                }
                            case 17:
                                state = -1;
                                // Shows the main page and removes the pages shown before it.
                                b4xpages._showpageandremovepreviouspages(ba, "Page_Main");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no try region is active, so the exception goes on to
                    // the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    // Jumps to the handler state and records the exception so LastException can
                    // read it there.
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
        /**
         * The mobile ads initializer must be ready before any consent check.
         */
        AdViewWrapper.MobileAdsWrapper _m = null;
        boolean _success = false;
        b4xmainpage parent;

        public ResumableSub_CheckConsentAndAddAds(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 13;
                                catchState = 12;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 12;
                                _m = new AdViewWrapper.MobileAdsWrapper();
                                // Suspends until mobileads_ready, and on resume state 14 moves on
                                // to state 4.
                                Common.WaitFor("mobileads_ready", ba, this, _m.Initialize(ba));
                                state = 14;
                                return;
                            case 4:
                                state = 7;
                                // The consent form call runs only when the status is UNKNOWN, and
                                // its result is stored in state 15.
                                if (parent._adshelper._getconsentstatus().equals("UNKNOWN")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.WaitFor("complete", ba, this,
                                        parent._adshelper._showconsent(false));
                                state = 15;
                                return;
                            case 7:
                                state = 10;
                                // A consent request is made only when consent is required and a
                                // form is available; otherwise the flow goes straight to logging.
                                if (parent._adshelper._getconsentstatus().equals("REQUIRED")
                                        && parent._adshelper._isconsentformavailable()) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.WaitFor("complete", ba, this,
                                        parent._adshelper._requestconsent());
                                state = 16;
                                return;
                            case 10:
                                state = 13;
                                Common.LogImpl("41179659",
                                        "ConsentStatus: " + parent._adshelper._getconsentstatus(), Colors.Yellow);
                                continue;
                            case 12:
                                state = 13;
                                catchState = 0;
                                // Any failure in the consent steps is logged, and the flow ends
                                // without rethrowing.
                                Common.LogImpl("41179661", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 13:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 14:
                                state = 4;
                                continue;
                            case 15:
                                state = 7;
                                // result[0] holds the Boolean value delivered with the complete
                                // event.
                                _success = (Boolean) result[0];
                                continue;
                            case 16:
                                state = 10;
                                _success = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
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
}
