package br.com.zenreren.stickers.gratitude;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example3.customlistview _clvsticker = null;
public int _id_ad = 0;
public int _adcounter = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivstickad1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivstickad2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivstickad3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbad1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbad2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbad3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbinfoinstall = null;
public br.com.zenreren.stickers.gratitude.starter _starter = null;

public String  _loadstickerbanners() throws Exception{
CSBuilder _cs = null;
// Rnd excludes its upper bound, so _id_ad is 1 or 2, which picks asset "1-1.webp" or "1-2.webp".
// The same suffix is used for every banner.
_id_ad = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (3));
_ivstickad1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1-"+BA.NumberToString(_id_ad)+".webp",_ivstickad1.getWidth(),_ivstickad1.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_ivstickad2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2-"+BA.NumberToString(_id_ad)+".webp",_ivstickad2.getWidth(),_ivstickad2.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_cs = new CSBuilder();
// Bold stays active until PopAll, so only the second part is bold: "Figurinhas de " is plain and
// "Amor e Cantadas" is bold.
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold().Append(BA.ObjectToCharSequence("Amor e Cantadas")).PopAll();
_lbad1.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas da")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Bold().Append(BA.ObjectToCharSequence("Bíblia")).PopAll();
_lbad2.setText(BA.ObjectToCharSequence(_cs.getObject()));
// The Christmas check runs before the New Year check. Both branches show the same banner, so which
// one matches only matters if their date ranges overlap.
if (funcoes._datanatal(ba)) { 
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold().Append(BA.ObjectToCharSequence("Natal e Ano Novo")).PopAll();
_lbad3.setText(BA.ObjectToCharSequence(_cs.getObject()));
_ivstickad3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6-"+BA.NumberToString(_id_ad)+".webp",_ivstickad3.getWidth(),_ivstickad3.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
// Only the holiday branches set the counter. Otherwise it keeps its previous value.
_adcounter = (int) (6);
 }else if(funcoes._dataanonovo(ba)) { 
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold().Append(BA.ObjectToCharSequence("Natal e Ano Novo")).PopAll();
_lbad3.setText(BA.ObjectToCharSequence(_cs.getObject()));
_ivstickad3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6-"+BA.NumberToString(_id_ad)+".webp",_ivstickad3.getWidth(),_ivstickad3.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_adcounter = (int) (6);
 }else {
_cs.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold().Append(BA.ObjectToCharSequence("Jesus")).PopAll();
_ivstickad3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"8-"+BA.NumberToString(_id_ad)+".webp",_ivstickad3.getWidth(),_ivstickad3.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_lbad3.setText(BA.ObjectToCharSequence(_cs.getObject()));
 };
// Every branch leaves _cs holding the third banner's text, so this applies whichever text the
// branch built.
_lbad3.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Each Color is closed before the next Append, so " NA IMAGEM ABAIXO " keeps the label's default
// colour.
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (220))).Append(BA.ObjectToCharSequence("CLIQUE")).Pop().Append(BA.ObjectToCharSequence(" NA IMAGEM ABAIXO ")).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (220))).Append(BA.ObjectToCharSequence("PARA VER E INSTALAR")).PopAll();
_lbinfoinstall.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
public String  _pstickers_click() throws Exception{
// Without a connection, the page is not opened, unless this is a developer device.
if (anywheresoftware.b4a.keywords.Common.Not(funcoes._isconnected(ba))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para acessar as figurinhas!"),anywheresoftware.b4a.keywords.Common.False);
// Developer devices may continue without a connection
if (anywheresoftware.b4a.keywords.Common.Not(funcoes._check_device_developer(ba))) { 
if (true) return "";
 };
 };
// The pack index comes from the list value of the item containing the clicked view. It must be set
// before _preparestickerpack runs.
starter._startindex = (int)(BA.ObjectToNumber(_clvsticker._getvalue(_clvsticker._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))))));
_preparestickerpack();
// The page is marked as opened before it is shown.
b4xpages._mainpage(ba)._stickeropened = anywheresoftware.b4a.keywords.Common.True;
b4xpages._showpage(ba,"Page_Sticker2");
return "";
}
/**
 * A true argument records the purchase and a false argument removes the record.
 */
public String  _purchased_noads(boolean _gerar_token) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
if (_gerar_token==anywheresoftware.b4a.keywords.Common.True) { 
// Writes the purchase marker file once
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename)==anywheresoftware.b4a.keywords.Common.False) { 
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Append is false, so a new file starts empty.
_writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename,anywheresoftware.b4a.keywords.Common.False).getObject()));
_writer.WriteLine(BA.NumberToString(starter._storagetoken));
_writer.Close();
 };
 }else {
// If the file is already absent, nothing happens.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename);
 };
 };
return "";
}
public void  _reativarcompra() throws Exception{
// resume runs the sub until its first Wait For and then returns to the caller. The rest runs when
// the awaited event fires.
ResumableSub_ReativarCompra rsub = new ResumableSub_ReativarCompra(this);
rsub.resume(ba, null);
}
public void  _rmv() throws Exception{
ResumableSub_rmv rsub = new ResumableSub_rmv(this);
rsub.resume(ba, null);
}
public String  _initlastrank() throws Exception{
// The timestamp is stored only on first use. Later calls keep the original value.
if (b4xpages._mainpage(ba)._keyvaluestore._getdefault("lastrank",anywheresoftware.b4a.keywords.Common.Null)==null) { 
b4xpages._mainpage(ba)._keyvaluestore._put("lastrank",DateTime.getNow());
 };
return "";
}
public void  _startmainscreen() throws Exception{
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
// The index ranges from 0 to size-1 because Rnd excludes the upper bound. With 17 quotes, that is
// 0 to 16.
return BA.ObjectToString(_quotes.Get(Common.Rnd((int) (0),_quotes.getSize())));
}

// Dispatches subs that are called by name
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so that Sender(ba) works inside the called sub.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "CONFIRMACOMPRA")) {
            return _confirmacompra();
        }
        // Any other name is reported as not handled here.
        return BA.SubDelegator.SubNotFound;
    }

// Event signatures awaited with Wait For
public void  _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public void  _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _skudetails) throws Exception{
}
public void  _complete(int _result) throws Exception{
}
public void  _dialog_result(int _result) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}

/**
 * Shows the announcement dialog. Only the positive button opens the link held in the third banner
 * label's tag.
 */
public static class ResumableSub_Abrir_Comunicado extends BA.ResumableSub {
public ResumableSub_Abrir_Comunicado(br.com.zenreren.stickers.gratitude.pagemain parent) {
this.parent = parent;
}
pagemain parent;
CSBuilder _cs = null;
int _result = 0;
IntentWrapper _it = null;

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
// The bitmap is loaded once and cached in starter for later dialogs.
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
// The image is drawn at 200x200 dip, scaled to the device density.
_cs.Append(BA.ObjectToCharSequence(Common.CRLF)).Append(BA.ObjectToCharSequence(Common.CRLF)).Image(starter._img_bmp.getObject(),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)),false).PopAll();
starter._analytics.SendEvent("stkgrat_Dica_Com_Show",Common.createMap(new Object[] {(Object)("app"),(Object)("app_natal")}));
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(""),starter._comunicadobutton,"","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,true);
// The state is set to 14 before returning, so the next resume reads the button result.
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 14;
return;

case 14:
this.state = 5;
_result = (Integer) result[0];
break;

case 5:
this.state = 8;
// Any response other than positive, including cancel and back, ends the sub.
if (_result!=DialogResponse.POSITIVE) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
return;

case 8:
this.state = 13;
// From here on, exceptions go to state 12 instead of propagating. An intent that no app can handle
// is logged, not thrown.
this.catchState = 12;
this.state = 10;
break;

case 10:
this.state = 13;
this.catchState = 12;
// The label's tag holds the link of the advertised app
_it = new IntentWrapper();
_it.Initialize("android.intent.action.VIEW",BA.ObjectToString(parent._lbad3.getTag()));
Common.StartActivity(ba,(Object)(_it.getObject()));
starter._analytics.SendEvent("stkgrat_Dica_Com_Install",Common.createMap(new Object[] {(Object)("app"),(Object)("app_natal")}));
break;

case 12:
this.state = 13;
this.catchState = 0;
// Only the message is logged, and the sub then finishes normally.
Common.LogImpl("44522008",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 13:
this.state = -1;
this.catchState = 0;
break;
            }
        }
        catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception leaves resume.
            if (catchState == 0)
                throw e;
            else {
                // The loop continues at the catch state, where LastException exposes the stored
                // error.
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}

/**
 * Shows the privacy notice. Only the positive button opens the policy page in a browser. Failures
 * here are not caught.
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
// The result is handled in state 5, which then falls back to state 1 for the check.
this.state = 5;
return;

case 5:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 4;
// _res stays 0 until the dialog answers. Only POSITIVE opens the page.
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
_inten.Initialize("android.intent.action.VIEW","https://apps-policy.example/download/politicaapps.html");
Common.StartActivity(ba,(Object)(_inten.getObject()));
break;
            }
        }
    }
}
}
