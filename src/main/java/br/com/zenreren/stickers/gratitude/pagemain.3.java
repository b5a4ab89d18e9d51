package br.com.zenreren.stickers.gratitude;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
    public b4xdrawer drawer = null;
    public customlistview _clvmenu = null;
    public String _txt_info = "";
    public clsactionbar actionBar = null;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    public int adCounter = 0;
    public ConcreteViewWrapper concreteView = null;
    public IntentWrapper intent = null;
    public boolean _inter_loaded = false;

    /**
     * Height is 38dip plus 1% of the screen height; at density 2 on a 1920px-tall screen that is
     * 76 + 19 = 95px.
     */
    public PanelWrapper  createSeparator(int width) throws Exception{
        int h = Common.DipToCurrent((int) (38)) + Common.PerYToCurrent((float) (1),ba);
        B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba,"");

        // The panel is sized before LoadLayout so the layout is laid out against the final width
        // and height.
        p.SetLayoutAnimated(0, (int) (0), (int) (0), width, h);
        p.LoadLayout("laySepara",ba);

        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) p.getObject());
    }
    /**
     * Items appear in the order they are added, not by their values, so "Política de Privacidade"
     * (20) sits above the items with values 16 and 18.
     */
    public String  _criar_menu() throws Exception{
        int textSize = 0;
        CSBuilder builder = new CSBuilder();
        if (funcoes._check_device_developer(ba)) {Common.LogImpl("42621441","(DEV) Criar_Menu",0);};
        // Icons are drawn 8 units larger than the list's designer label text.
        textSize = (int) _clvmenu._designerlabel.getTextSize()+8;
        // The two Pop calls close Typeface and Size, so the tab and label keep only Bold, and
        // VerticalAlign offsets the label text by 5dip against the icon.
        builder.Initialize().Bold().Size(textSize).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe88f)))).Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent((int) (5)));
        builder.Append(BA.ObjectToCharSequence("Informativo")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),30);

        builder.Initialize().Bold().Size(textSize).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe898)))).Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent((int) (5)));
        builder.Append(BA.ObjectToCharSequence("Remover Anúncios")).PopAll();
        _clvmenu._addtextitem(builder.getObject(),6);

        // Initialize resets the builder, so each item starts with no leftover styling from the
        // previous one.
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
        // Any handler for these items must match on these values; 710 and 700 are the only ones
        // outside the 6 to 30 range.
        _clvmenu._addtextitem(builder.getObject(),710);

        // The PREMIUM entry is added only on a developer device.
        if (funcoes._check_device_developer(ba)) {
            _clvmenu._addtextitem("PREMIUM",700);

        }
        return "";
    }
    /**
     * The resumable sub returns at its first wait, so this method can return before the dialog is
     * done.
     */
    public void  showReviewDialog() throws Exception{
        ResumableSub_DialogReview rsub = new ResumableSub_DialogReview(this);
        rsub.resume(ba, null);
    }
    public String  _drawer_drawerclosed() throws Exception{
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(File.getDirAssets(),"ic_menu_black_24dp.png");
        actionBar.setIcon(concreteView, b.getObject());
        return "";
    }
    public String  _drawer_draweropened() throws Exception{
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(File.getDirAssets(),"ic_close_black_24dp.png");
        actionBar.setIcon(concreteView, b.getObject());
        return "";
    }
    public String  _email_contato() throws Exception{
        intent = new IntentWrapper();
        // SENDTO with a "mailto:" URI limits the handlers to email apps.
        intent.Initialize("android.intent.action.SENDTO","mailto:");
        intent.PutExtra("android.intent.extra.EMAIL",new String[]{"contact@appmaker.example"});
        // The subject carries label, version name and version code, e.g. "App 1.2 (12)".
        intent.PutExtra("android.intent.extra.SUBJECT",Common.Application.getLabelName()+" "+Common.Application.getVersionName()+" ("+BA.NumberToString(Common.Application.getVersionCode())+")");
        intent.PutExtra("android.intent.extra.TEXT","Informações, dúvidas ou sugestões...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba,intent.getObject());
        return "";
    }
    public String  _email_feedback() throws Exception{
        intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO","mailto:");
        intent.PutExtra("android.intent.extra.EMAIL",new String[]{"contact@appmaker.example"});
        intent.PutExtra("android.intent.extra.SUBJECT",Common.Application.getLabelName()+" "+Common.Application.getVersionName());
        intent.PutExtra("android.intent.extra.TEXT","Dê seu feedback e sugestões de melhorias para o app...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba,intent.getObject());
        return "";
    }
    public String  _email_info() throws Exception{
        intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO","mailto:");
        intent.PutExtra("android.intent.extra.EMAIL",new String[]{"contact@appmaker.example"});
        intent.PutExtra("android.intent.extra.SUBJECT","Informações Técnicas: "+starter.encodedText3);
        // The body appends the app's log buffer after the info text.
        intent.PutExtra("android.intent.extra.TEXT",_txt_info+"\n\nLOGS DO APLICATIVO:\n"+BA.ObjectToString(starter.logBuffer));
        intent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba,intent.getObject());
        return "";
    }
    public String  _email_versaopaga() throws Exception{
        intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO","mailto:");
        intent.PutExtra("android.intent.extra.EMAIL",new String[]{"contact@appmaker.example"});
        intent.PutExtra("android.intent.extra.SUBJECT",starter.encodedText3+" "+Common.Application.getVersionName());
        intent.PutExtra("android.intent.extra.TEXT","Tenho interesse na versão paga sem anúncios...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba,intent.getObject());
        return "";
    }
    public String  showInterstitialIfDue() throws Exception{
        // While _fl_v is true, no interstitial is shown and the counter does not advance.
        if (starter._fl_v == false) {
            // the interstitial is shown on every other call
            if ((b4xpages.getShared(ba)._exibe_ad)%(2)==1) {
                // The ready state is checked here, not _inter_loaded, so a call on an odd count
                // with no ad ready still uses up that turn.
                if (interstitialAd.IsInitialized() && interstitialAd.getReady()) {
                    interstitialAd.Show(ba);
                }
            }
            // The counter advances on every call, even when no ad was shown.
            b4xpages.getShared(ba)._exibe_ad = (int) (b4xpages.getShared(ba)._exibe_ad+1);
        }
        return "";
    }

    /**
     * This starts the inventory query asynchronously and returns before it completes.
     */
    public void loadInventory() throws Exception{
        ResumableSub_GetInventoryInformation rsub = new ResumableSub_GetInventoryInformation(this);
        rsub.resume(ba, null);
    }
    public String  _home_click(clsactionbar act,ConcreteViewWrapper view) throws Exception{
        // This toggles the drawer, so the same home button both opens and closes it.
        drawer.setDrawerOpen(Common.Not(drawer.isDrawerOpen()));
        return "";
    }
    public String  showCredits() throws Exception{
        CSBuilder builder = new CSBuilder();
        builder.Initialize().Append(BA.ObjectToCharSequence("- Icons made by Freepik from www.flaticon.com is licensed by CC 3.0 BY")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- Os ícones utilizados no aplicativo estão disponíveis nos sites:")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("iconsdb.com, shareicon.net, flaticon.com e flaticons.net")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- Imagens adicionais: pixabay.com | pngtree.com")).PopAll();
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
        innerInitialize(ba);
        // This returns the instance itself so the call can be chained after construction.
        return this;
    }
    public String  _ivstickad1_click() throws Exception{
        showStickerAd1();
        return "";
    }
    public String  _ivstickad2_click() throws Exception{
        showStickerAd2();
        return "";
    }
    /**
     * Counter values 5 and 6 both show showStickerAd5, 8 shows showStickerAd8, and any other value
     * does nothing.
     */
    public String  _ivstickad3_click() throws Exception{
        int counter = adCounter;
        if (counter != 5) {
            if (counter != 6) {
                if (counter == 8) {
                    showStickerAd8();
                }
            } else {
                showStickerAd5();
            }
        } else {
            showStickerAd5();
        }
        return "";
    }
    public String  _lbavaliar_click() throws Exception{
        b4xpages.getShared(ba).tracker.recordEvent ("avisorank", false);
        // An empty map is passed because this event carries no parameters.
        starter.analytics.SendEvent("stkgrat_avaliar_sim",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        openStoreRating();
        return "";
    }
    public void  _lbnaoavaliar_click() throws Exception{
        ResumableSub_lbNaoAvaliar_Click rsub = new ResumableSub_lbNaoAvaliar_Click(this);
        rsub.resume(ba, null);
    }
    public String  requestReview() throws Exception{
        showReviewDialog();
        return "";
    }
    /**
     * Clearing the flag on close means a shown interstitial is not treated as loaded again until a
     * new receive event.
     */
    public String  _mwadi_adclosed() throws Exception{
        anywheresoftware.b4a.keywords.Common.LogImpl("44063233","mwadi_AdClosed",-256);
        _inter_loaded = anywheresoftware.b4a.keywords.Common.False;
        return "";
    }
    public String  _mwadi_failedtoreceivead(String errorCode) throws Exception{
        errorCode = funcoes.describeAdError(ba,errorCode);
        // Failures are logged only while connected, so offline failures add nothing to the log.
        if (funcoes.isConnected(ba)==anywheresoftware.b4a.keywords.Common.True) { 
        anywheresoftware.b4a.keywords.Common.LogImpl("43997701","mwadi failed code : "+errorCode,0);
        };
        // A failed load leaves the flag false, the same as a closed ad.
        _inter_loaded = anywheresoftware.b4a.keywords.Common.False;
        return "";
    }
    public String  _mwadi_receivead() throws Exception{
        anywheresoftware.b4a.keywords.Common.LogImpl("44128770","mwadi received",0);
        _inter_loaded = anywheresoftware.b4a.keywords.Common.True;
        return "";
    }
    public String  resetAdsUnlock() throws Exception{
        // Clearing _fl_v turns interstitials back on in showInterstitialIfDue.
        starter._fl_v = anywheresoftware.b4a.keywords.Common.False;
        starter.adsUnlockStatus = (int) (0);
        anywheresoftware.b4a.keywords.Common.LogImpl("45242884","NLB",0);
        return "";
    }
}
