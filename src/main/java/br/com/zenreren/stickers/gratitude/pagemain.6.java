package br.com.zenreren.stickers.gratitude;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdrawer _drawer = null;
    public int _id_ad = 0;
    public ButtonWrapper _btnup = null;
    public boolean _move_up = false;
    public b4xdialog _dialog = null;
    public main _main = null;
    public starter _starter = null;
    public assinatura _assinatura = null;
    public funcoes _funcoes = null;
    public b4xpages _b4xpages = null;

    // Shows a dialog advertising the sticker app and opens its store page when the user accepts.
    public static class ResumableSub_AnuncioSticker8 extends BA.ResumableSub {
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
                            Bitmap bitmap = Common.LoadBitmap(File.getDirAssets(),
                                    "7-" + BA.NumberToString(parent._id_ad) + ".webp").getObject();
                            _cs.Append(BA.ObjectToCharSequence("\n"))
                                    .Append(BA.ObjectToCharSequence("\n"))
                                    .Image(bitmap, Common.DipToCurrent(200), Common.DipToCurrent(200), false)
                                    .PopAll();
                            starter._fb.SendEvent("stkgrat_Sticker_Click",
                                    Common.createMap(new Object[]{"stickersjesus", 1}));
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper
                                    .ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                    BA.ObjectToCharSequence("Figurinhas de Jesus..."), "Instalar App", "", "Fechar",
                                    icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 10;
                            return;
                        }
                        case 1:
                            state = 4;
                            if (_result != DialogResponse.POSITIVE) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            return;
                        case 4:
                            state = 9;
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
                            starter._fb.SendEvent("stkgrat_Sticker_Install",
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
        pagemain parent;

        public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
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
                        state = 1;
                        continue;
                    case 1:
                        state = 8;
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
                        parent._drawer._setleftopen(false);
                        Common.ReturnFromResumableSub(this, true);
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
                        Common.StartActivity(ba, assinatura.getObject());
                        continue;
                    case 11:
                        state = 47;
                        parent._avalie();
                        continue;
                    case 13:
                        state = 47;
                        parent._email_contato();
                        continue;
                    case 15:
                        state = 47;
                        parent._convide_amigo();
                        continue;
                    case 17:
                        state = 47;
                        parent._envie_criacao();
                        continue;
                    case 19:
                        state = 47;
                        parent._privacy_police();
                        continue;
                    case 21:
                        state = 47;
                        parent._entrar_facebook();
                        continue;
                    case 23:
                        state = 47;
                        parent._abrir_politica();
                        continue;
                    case 25:
                        state = 47;
                        b4xpages._showpage(ba, "Page_Abertura");
                        continue;
                    case 27:
                        state = 47;
                        Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 46;
                        if (funcoes._check_device_developer(ba)) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 33;
                        _id = new InputDialog();
                        _sf = _id.ShowAsync("C\u00f3digo de Acesso", "C\u00f3digo", "Continuar", "Cancelar", "",
                                ba, (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", ba, this, _sf);
                        state = 48;
                        return;
                    case 33: {
                        state = 45;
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
}
