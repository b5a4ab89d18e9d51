package br.com.zenreren.stickers.gratitude;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public B4XViewWrapper root = null;
    public B4XViewWrapper.XUI xui = null;
    public long startTime = 0L;
    public long endTime = 0L;
    public b4xdrawer drawer = null;
    public customlistview _clvsticker = null;
    public customlistview _clvmenu = null;
    public String _txt_info = "";
    public PanelWrapper _pnlab = null;
    public clsactionbar actionBar = null;
    public PanelWrapper _pbanner = null;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    public starter._adsize adSize = null;
    public int _id_ad = 0;
    public int adCounter = 0;
    public ImageViewWrapper _ivstickad1 = null;
    public ImageViewWrapper _ivstickad2 = null;
    public ImageViewWrapper _ivstickad3 = null;
    public LabelWrapper _lbad1 = null;
    public LabelWrapper _lbad2 = null;
    public LabelWrapper _lbad3 = null;
    public String imagePath = "";
    public ImageViewWrapper _ivfigdia = null;
    public LabelWrapper _lbinfoinstall = null;
    public ConcreteViewWrapper concreteView = null;
    public PanelWrapper _pcontent = null;
    public PanelWrapper _ptop1 = null;
    public ImageViewWrapper imageTop1 = null;
    public ImageViewWrapper imageTop2 = null;
    public ImageViewWrapper imageTop3 = null;
    public ImageViewWrapper imageTop4 = null;
    public ImageViewWrapper imageTop5 = null;
    public ImageViewWrapper imageTop6 = null;
    public LabelWrapper _lbtexto = null;
    public LabelWrapper labelTop1 = null;
    public LabelWrapper labelTop2 = null;
    public LabelWrapper labelTop3 = null;
    public LabelWrapper labelTop4 = null;
    public LabelWrapper labelTop5 = null;
    public LabelWrapper labelTop6 = null;
    public PanelWrapper _panel1 = null;
    public PanelWrapper panelTop1 = null;
    public PanelWrapper panelTop2 = null;
    public PanelWrapper panelTop3 = null;
    public PanelWrapper panelTop4 = null;
    public PanelWrapper panelTop5 = null;
    public ButtonWrapper _btnfigdia = null;
    public PanelWrapper panelTop6 = null;
    public PanelWrapper _pstickerad = null;
    public PanelWrapper _pclv = null;
    public ImageViewWrapper imageMid1 = null;
    public PanelWrapper panelMid1 = null;
    public PanelWrapper panelMid2 = null;
    public ImageViewWrapper imageMid2 = null;
    public LabelWrapper labelMid1 = null;
    public LabelWrapper labelMid2 = null;
    public PanelWrapper panelMid3 = null;
    public ImageViewWrapper imageMid3 = null;
    public LabelWrapper labelMid3 = null;
    public ImageViewWrapper imageMid4 = null;
    public LabelWrapper labelMid4 = null;
    public PanelWrapper panelMid4 = null;
    public PanelWrapper _pnlavaliacao = null;

    // Marks the purchase as confirmed in the starter service.
    public String _unlockpurchase() throws Exception {
        starter._fl_v = true;
        starter._purchasestatus = 1;
        Common.LogImpl("45177348", "LB", 0);
        return "";
    }

    /**
     * Replaces every field with a fresh object, dropping any view that was held before.
     */
    public String _class_globals() throws Exception {
        root = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        startTime = 0L;
        endTime = 0L;
        drawer = new b4xdrawer();
        _clvsticker = new customlistview();
        _clvmenu = new customlistview();
        _txt_info = "";
        _pnlab = new PanelWrapper();
        actionBar = new clsactionbar();
        _pbanner = new PanelWrapper();
        interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
        adSize = new starter._adsize();
        _id_ad = 0;
        adCounter = 0;
        _ivstickad1 = new ImageViewWrapper();
        _ivstickad2 = new ImageViewWrapper();
        _ivstickad3 = new ImageViewWrapper();
        _lbad1 = new LabelWrapper();
        _lbad2 = new LabelWrapper();
        _lbad3 = new LabelWrapper();
        imagePath = "";
        _ivfigdia = new ImageViewWrapper();
        _lbinfoinstall = new LabelWrapper();
        concreteView = new ConcreteViewWrapper();
        _pcontent = new PanelWrapper();
        _ptop1 = new PanelWrapper();
        imageTop1 = new ImageViewWrapper();
        imageTop2 = new ImageViewWrapper();
        imageTop3 = new ImageViewWrapper();
        imageTop4 = new ImageViewWrapper();
        imageTop5 = new ImageViewWrapper();
        imageTop6 = new ImageViewWrapper();
        _lbtexto = new LabelWrapper();
        labelTop1 = new LabelWrapper();
        labelTop2 = new LabelWrapper();
        labelTop3 = new LabelWrapper();
        labelTop4 = new LabelWrapper();
        labelTop5 = new LabelWrapper();
        labelTop6 = new LabelWrapper();
        _panel1 = new PanelWrapper();
        panelTop1 = new PanelWrapper();
        panelTop2 = new PanelWrapper();
        panelTop3 = new PanelWrapper();
        panelTop4 = new PanelWrapper();
        panelTop5 = new PanelWrapper();
        _btnfigdia = new ButtonWrapper();
        panelTop6 = new PanelWrapper();
        _pstickerad = new PanelWrapper();
        _pclv = new PanelWrapper();
        imageMid1 = new ImageViewWrapper();
        panelMid1 = new PanelWrapper();
        panelMid2 = new PanelWrapper();
        imageMid2 = new ImageViewWrapper();
        labelMid1 = new LabelWrapper();
        labelMid2 = new LabelWrapper();
        panelMid3 = new PanelWrapper();
        imageMid3 = new ImageViewWrapper();
        labelMid3 = new LabelWrapper();
        imageMid4 = new ImageViewWrapper();
        labelMid4 = new LabelWrapper();
        panelMid4 = new PanelWrapper();
        imageMid5 = new ImageViewWrapper();
        labelMid5 = new LabelWrapper();
        panelMid5 = new PanelWrapper();
        panelMid6 = new PanelWrapper();
        imageMid6 = new ImageViewWrapper();
        labelMid6 = new LabelWrapper();
        ime = new IME();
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
        intent = new IntentWrapper();
        _btnup = new ButtonWrapper();
        _move_up = false;
        _pstickersback = new PanelWrapper();
        dialog = new b4xdialog();
        dialogPanel = new B4XViewWrapper();
        _asratingbar1 = new asratingbar();
        _btnavaliar = new ButtonWrapper();
        _lbfeedback = new LabelWrapper();
        _lbgostando1 = new LabelWrapper();
        _bivfigdia = new b4ximageview();
        _inter_loaded = false;
        return "";
    }

    public void _clvmenu_itemclick(int index, Object value) throws Exception {
        // Runs until its first wait and then returns; the rest of the handler continues later.
        new ResumableSub_clvMenu_ItemClick(this, index, value).resume(ba, null);
    }

    // Shows the "back to top" button once the list has scrolled past the fourth item.
    public String _clvsticker_visiblerangechanged(int firstIndex, int lastIndex) throws Exception {
        // Events that arrive before the layout sets up _btnup are ignored and _move_up keeps its
        // old value.
        if (_btnup.IsInitialized()) {
            // lastIndex is zero-based, so the button appears once the fifth item is visible.
            if (lastIndex > 3) {
                // Only animates on a change of state, so repeated scroll events don't restart the
                // 200 ms fade.
                if (!_btnup.getVisible()) {
                    _btnup.SetVisibleAnimated(200, true);
                }
                _move_up = true;
            } else if (lastIndex < 4) {
                if (_btnup.getVisible()) {
                    _btnup.SetVisibleAnimated(200, false);
                }
                // _move_up mirrors the button's target visibility.
                _move_up = false;
            }
        }
        return "";
    }

    public String _shareapp() throws Exception {
        IntentWrapper wrapper = new IntentWrapper();
        // The chooser titled "Compartilhar" lets the user choose the target app on every share.
        wrapper.Initialize("android.intent.action.SEND", "");
        wrapper.PutExtra("android.intent.extra.TEXT",
                "Figurinhas, status e cart\u00f5es com mensagens de gratid\u00e3o.\nConfira este incr\u00edvel app na Play Store: \nhttps://play.google.com/store/apps/details?id=com.example.stickerapp");
        wrapper.SetType("text/plain");
        wrapper.WrapAsIntentChooser("Compartilhar");
        Common.StartActivity(ba, wrapper.getObject());
        return "";
    }

    /**
     * Sets the same flags as _unlockpurchase, then also calls _purchased_noads with true.
     */
    public String _confirmacompra() throws Exception {
        starter._fl_v = true;
        starter._purchasestatus = 1;
        // The starter flags are set first so that this call already sees the purchase as
        // confirmed.
        _purchased_noads(true);
        return "";
    }

    public String _create_actionbar() throws Exception {
        // The menu button raises the "Home_Click" event.
        concreteView = actionBar._addbutton(Common.LoadBitmap(File.getDirAssets(),
                "ic_menu_black_24dp.png").getObject(), "", (byte) 5, (short) 1, "Home_Click", "", 0);
        // Moves the title right by the bar's height, leaving room for the button added above.
        actionBar._lbtitle.setLeft(actionBar._getpanel().getHeight());
        LabelWrapper titleLabel = actionBar._lbtitle;
        titleLabel.setTextColor(Colors.RGB(0, 90, 100));
        titleLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        actionBar._lbtitle.setTextSize(19.0F);
        actionBar._lbtitle.setText(BA.ObjectToCharSequence("Figurinhas de Gratid\u00e3o"));
        ConcreteViewWrapper titleView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) actionBar._lbtitle.getObject());
        // -1 is opaque white as an ARGB int.
        funcoes._settextshadow(ba, titleView, 3.0F, 2.0F, 2.0F, -1);
        _actionbar_cor();
        return "";
    }

    /**
     * Starts the resumable sub at once and returns its wrapper so the caller can wait for it to
     * finish.
     */
    public Common.ResumableSubWrapper _createitem(int index, String pathImage, int wdt, String title) throws Exception {
        ResumableSub_CreateItem item = new ResumableSub_CreateItem(this, index, pathImage, wdt, title);
        item.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), item);
    }

    // Loads the layout once to measure its height, then builds the final panel with the given margin.
    public PanelWrapper _createlayoutpanel(int width, String layoutName, int margin) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper wrapper = B4XViewWrapper.XUI.CreatePanel(ba, "");
        wrapper.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        wrapper.LoadLayout(layoutName, ba);
        new PanelWrapper();
        // The layout must have a root view at index 0 whose height is fixed by the designer; that
        // height is what gets measured.
        int height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) wrapper.GetView(0).getObject())).getHeight();
        // Clears the measuring panel so only the second copy of the layout stays alive.
        wrapper.RemoveAllViews();
        new B4XViewWrapper();
        B4XViewWrapper wrapper1 = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The panel is shifted right by margin but keeps the full width passed in.
        wrapper1.SetLayoutAnimated(0, margin, 0, width, height);
        wrapper1.LoadLayout(layoutName, ba);
        // Adds margin on top and bottom, e.g. height 120 and margin 8 give a 136 pixel panel.
        wrapper1.setHeight(height + margin * 2);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) wrapper1.getObject());
    }

    // Builds the "rate the app" block with its star label and message.
    public PanelWrapper _createratingpanel(int width) throws Exception {
        // Same measure-then-rebuild pass as _createlayoutpanel, fixed to the "blocoAvalia" layout.
        new B4XViewWrapper();
        B4XViewWrapper wrapper = B4XViewWrapper.XUI.CreatePanel(ba, "");
        wrapper.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        wrapper.LoadLayout("blocoAvalia", ba);
        new PanelWrapper();
        PanelWrapper wrapper1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) wrapper.GetView(0).getObject());
        int height = wrapper1.getHeight();
        wrapper.RemoveAllViews();
        // Empties the measured root view as well as the outer panel, so none of the first copy's
        // views remain.
        wrapper1.RemoveAllViews();
        new B4XViewWrapper();
        B4XViewWrapper wrapper2 = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // Starts 2 dip from the top; the extra height below is 3% of the screen height rather than
        // a fixed margin.
        wrapper2.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), width, height);
        wrapper2.LoadLayout("blocoAvalia", ba);
        wrapper2.setHeight(height + Common.PerYToCurrent(3.0F, ba));
        PanelWrapper wrapper3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) wrapper2.GetView(0).getObject());
        CSBuilder builder = new CSBuilder();
        CSBuilder builder1 = builder.Initialize();
        CSBuilder builder2 = builder1.Typeface(TypefaceWrapper.getFONTAWESOME());
        // Five copies of the same FontAwesome glyph; the three Pop calls close Size, Color and
        // Typeface, so " Avaliar" is drawn in the label's own font.
        builder2.Color(Colors.RGB(240, 210, 15)).Size(17)
                .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop().Pop();
        builder.Append(BA.ObjectToCharSequence(" Avaliar")).PopAll();
        // _lbavaliar is set by the layout loaded just above, so this must come after LoadLayout.
        _lbavaliar.setText(BA.ObjectToCharSequence(builder.getObject()));
        new LabelWrapper();
        LabelWrapper wrapper5 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) wrapper3.GetView(1).getObject());
        // Reuses the builder: Initialize discards the glyph text already handed to _lbavaliar.
        builder.Initialize().Bold().Append(BA.ObjectToCharSequence("Poderia avali\u00e1-lo na Play Store?")).Pop()
                .Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("A sua boa avalia\u00e7\u00e3o nos ajuda a melhorar ainda mais o app."))
                .PopAll();
        wrapper5.setText(BA.ObjectToCharSequence(builder.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) wrapper2.getObject());
    }
}
