package br.com.zenreren.stickers.gratitude;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Hosts three promos for other sticker apps. Each runs as a resumable state machine that pauses on
 * a dialog and resumes with the user's answer.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Selects the image variant. For _id_ad = 3 the promos load assets "1-3.webp", "2-3.webp" and
 * "6-3.webp", so each of those files must exist in the assets folder.
 */
public int _id_ad = 0;
/**
 * Must be set, with its _analytics ready, before any promo runs, since every sub reports through
 * it.
 */
public br.com.zenreren.stickers.gratitude.starter _starter = null;

/**
 * Reads _id_ad and _starter through parent, so changes made after the dialog opens are seen on
 * resume.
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

    // Each case stores the next state and breaks to loop again. A return leaves the sub suspended
    // until resume is called again.
    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The three Pop calls close Typeface, Size and Bold in reverse order. Alignment and Color stay
// open over the image until PopAll. The icon code point only renders correctly inside the Typeface
// span opened just before it. DipToCurrent scales 200 dip by screen density, e.g. 400 px at
// density 2.0.
_cs.Initialize().Append(BA.ObjectToCharSequence("Compartilhe lindas figurinhas e imagens para status com frases de amor e cantadas...")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.RGB(205,20,55)).Bold().Size((int) (22)).Append(BA.ObjectToCharSequence("Figurinhas e Status de Amor e Cantadas  ")).Typeface(parent.__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf004)))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Image((android.graphics.Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"1-"+BA.NumberToString(parent._id_ad)+".webp").getObject()),parent.__c.DipToCurrent((int) (200)),parent.__c.DipToCurrent((int) (200)),parent.__c.False).PopAll();
// createMap reads alternating keys and values, so this sends one parameter.
parent._starter._analytics /*anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper*/ .SendEvent("stkgrat_Sticker_Show",parent.__c.createMap(new Object[] {(Object)("stickersamor"),(Object)(1)}));
// There is no middle button and the icon is null. Any answer other than the install button,
// including dismissing the dialog, ends the sub.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
// State 10 must be set before returning so the msgbox_result event resumes where the answer is
// read.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
// result[0] carries the dialog response. It is unboxed here, so it must be an Integer.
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
// From here on, catchState 8 sends any exception, such as the store intent failing to start, to
// the logging case instead of the caller. Errors earlier, like a missing asset, are not covered by
// this.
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
// Cleared before logging so that an exception thrown while logging propagates instead of
// re-entering this case.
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
            // With catchState 0 the exception escapes to the caller. Otherwise the loop jumps to
            // the handler state and keeps the exception for LastException.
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
 * Same flow as the first promo, for the Bible sticker app and asset "2-<id>.webp".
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
// 0xff055fab is an ARGB int. The leading 0xff gives full opacity; without it the color would be
// transparent.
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
 * Same flow, for the Christmas and New Year app and asset "6-<id>.webp". Its display event is
 * stkgrat_Sticker_Click.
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
}
