package br.com.zenreren.stickers.gratitude;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.android.billingclient.api.ProductDetails;

/**
 * The ResumableSub classes below are resumable state machines. `state` selects the next step. A
 * step that starts a dialog or billing call registers a WaitFor, stores the step to resume at, and
 * returns. A step that returns without registering a WaitFor ends the flow.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Filled by InfoTecnica each time it runs, so it holds the text of the most recent run.
     */
    public String _txt_info = "";
    public starter _starter = null;
    public funcoes _functions = null;
    public b4xpages _pages = null;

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
                        // This only runs on first entry. Rebuilding the text on each invocation
                        // picks up the current date and time formats.
                        parent._txt_info = "Vers\u00e3o: " + B4AApplication.getVersionName()
                                + "\nC\u00f3digo da Vers\u00e3o: " + BA.NumberToString(B4AApplication.getVersionCode())
                                + "\nDispositivo: \n" + funcoes._deviceinfo(ba)
                                + "\nFormato Data/Hora: \n" + DateTime.getDateFormat() + " - "
                                + DateTime.getTimeFormat();
                        // Wrapping a null Bitmap passes "no icon" to the dialog while still giving
                        // it the wrapper type it expects.
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        Common.Msgbox2Async(BA.ObjectToCharSequence(parent._txt_info),
                                BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas"),
                                "Enviar e-mail", "", "Cancelar", icon, ba, true);
                        // The dialog answer arrives later as os[0] in step 5. Step 5 stores it and
                        // moves to step 1, so `_result` is only read after the dialog closes.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 5;
                        return;
                    case 1:
                        this.state = 4;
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
                        // Unboxing the Integer will throw if the event delivers null instead of a
                        // response code.
                        _result = (Integer) os[0];
                        break;
                }
            }
        }
    }

    // Asks once more for a rating; the answer decides whether the rating notice is shown again.
    public static class ResumableSub_lbNaoAvaliar_Click extends BA.ResumableSub {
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
                        // DipToCurrent scales to screen density: at density 2.0, 80 dip becomes
                        // 160 px. The two newlines push the text below the image.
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
                        // This maps POSITIVE to 0, CANCEL to 1 and NEGATIVE to 2. Any other code
                        // leaves the state at 8, so the flow ends with no event and no change to
                        // "avisorank".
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
                    // This is the "Mudei de ideia !" (positive) button. "avisorank" is cleared
                    // before the store opens, so the notice stays off whatever happens in the
                    // store.
                    case 3:
                        this.state = 8;
                        b4xpages._mainpage(ba)._kvs._put("avisorank", false);
                        starter._analytics.SendEvent("stkgrat_avaliar_sim",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        parent.openStoreRating();
                        break;
                    // This is the cancel button, labelled "Não avaliar". Clearing "avisorank"
                    // stops the rating notice from being shown again.
                    case 5:
                        this.state = 8;
                        starter._analytics.SendEvent("stkgrat_avaliar_nao",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        b4xpages._mainpage(ba)._kvs._put("avisorank", false);
                        break;
                    // This is the negative button, labelled "Depois". Setting "avisorank" to true
                    // keeps the rating notice active for a later time.
                    case 7:
                        this.state = 8;
                        starter._analytics.SendEvent("stkgrat_avaliar_depois",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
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
                            // From here on, an exception thrown in any step is caught below and
                            // sent to step 11 instead of leaving resume.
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
                            if (_result != DialogResponse.POSITIVE) {
                                this.state = 6;
                            }
                            break;
                        // On anything but "Prosseguir", this returns without a pending WaitFor.
                        // The flow is never resumed, so RestorePurchases is not called and no
                        // toast is shown.
                        case 6:
                            this.state = 9;
                            return;
                        case 9:
                            this.state = 12;
                            Common.LogImpl("45439494", "RTV", 0);
                            // The restore is requested from the starter service. The toast tells
                            // the user to restart the app and check the result there.
                            Common.CallSubNew(ba, starter.getObject(), "RestorePurchases");
                            Common.ToastMessageShow(BA.ObjectToCharSequence(
                                    "REINICIE o app (pressionando VOLTAR at\u00e9 sair) e verifique se a compra foi reativada com sucesso!"
                                            + "\n" + "\n"
                                            + "D\u00favidas: contate nosso suporte."), true);
                            break;
                        case 11:
                            this.state = 12;
                            // catchState is reset first. An exception thrown while handling the
                            // failure is then rethrown instead of looping back into this step.
                            catchState = 0;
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
                    // A catchState of 0 means no handler is active, so the exception is passed on
                    // to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    // The next loop pass runs the handler step, which can read the stored
                    // exception through LastException.
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Connects to billing, queries the in-app product and launches its purchase flow.
    public static class ResumableSub_rmv extends BA.ResumableSub {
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
                        // ConnectIfNeeded's result is passed as the WaitFor sender. This means
                        // only its own billing_connected event resumes this flow at step 15.
                        Common.WaitFor("billing_connected", ba, this, starter._billingclient.ConnectIfNeeded(ba));
                        this.state = 15;
                        return;
                    case 1:
                        this.state = 14;
                        if (_result.getIsSuccess()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // Only the single product `_sku_id1` is queried, as type "inapp". `_sf`
                        // ties the completion event to this query.
                        _sf = starter._billingclient.QuerySkuDetails(ba, "inapp",
                                Common.ArrayToList(new Object[]{starter._sku_id1}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        this.state = 16;
                        return;
                    case 4:
                        this.state = 13;
                        // The purchase flow starts only when the query succeeded and returned
                        // exactly one product. An empty list or more than one result goes to the
                        // error toast.
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        // The ProductDetails entry is wrapped so LaunchBillingFlow gets the
                        // wrapper type it accepts. `_result` is reused for the launch result.
                        _result = starter._billingclient.LaunchBillingFlow(ba,
                                (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new BillingClientWrapper.SkuDetailsWrapper(),
                                        (ProductDetails) _skudetails.Get(0)));
                        break;
                    case 7:
                        this.state = 12;
                        if (_result.getIsSuccess()) {
                            this.state = 9;
                        }
                        break;
                    // A successful launch returns here with no message. The purchase result is
                    // delivered outside this flow.
                    case 9:
                        this.state = 12;
                        return;
                    case 12:
                        this.state = 13;
                        break;
                    case 13:
                        this.state = 14;
                        break;
                    // Every failed branch (connection, query, product count or launch) falls
                    // through steps 12 and 13 to this single toast.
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
                        // os[1] holds the product details list that matches the query in os[0].
                        _skudetails = (List) os[1];
                        break;
                }
            }
        }
    }

    /**
     * These fields keep values across suspensions, because method locals do not survive a return
     * from resume.
     */
    public static class ResumableSub_StartMainScreen extends BA.ResumableSub {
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
         * Holds the "avisorank" flag that the rating dialog stores through `_kvs`.
         */
        boolean _avisorank = false;
        pagemain parent;

        public ResumableSub_StartMainScreen(pagemain parent) {
            this.parent = parent;
        }
    }
}
