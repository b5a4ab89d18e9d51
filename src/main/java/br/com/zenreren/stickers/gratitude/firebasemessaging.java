/*
 * Receives Firebase Cloud Messaging intents as an Android broadcast receiver and turns their data
 * messages into local notifications. onReceive builds the shared process BA once, sets up the main
 * module's process globals and raises receiver_receive. That handler initializes the static
 * Firebase wrapper on the first delivery and passes it each intent, after which the wrapper raises
 * fm_MessageArrived. The message either posts a text notification, or first downloads the image it
 * names into the shared notificationBitmap and then posts a picture notification. Each multi-step
 * routine is a state machine whose resume loop advances a state number and returns whenever it
 * waits on an HTTP job, another routine or a timer.
 */
package br.com.zenreren.stickers.gratitude;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

/**
 * Static fields are shared by every receiver instance in the process, so state set during one
 * delivery is seen by later ones.
 */
public class firebasemessaging  extends BroadcastReceiver {

	/**
	 * Returns the class so an HTTP job can name this module as its event target, as the download
	 * routine does.
	 */
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
    private ReceiverHelper _receiver;
	/**
	 * Assigned by _process_globals and initialized with the fm event prefix on the first delivery;
	 * every later intent reuses it.
	 */
	public static FirebaseNotificationsService.FirebaseMessageWrapper firebaseService;
	/**
	 * Holds the last successfully downloaded image; the picture notification reads it, so it must
	 * be filled before _simple_notificationnb6img runs.
	 */
	public static B4XViewWrapper.B4XBitmapWrapper notificationBitmap;
	/**
	 * Replaced at the start of each onReceive; the notification routines read its _main field as
	 * the target passed to each notification.
	 */
	static firebasemessaging mostCurrent = null;
    public static BA processBA;
    /**
     * True only for the first intent delivered after the process starts; onReceive clears it at
     * its end.
     */
    private static boolean firstTime = true;

	@Override
	public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
		// The BA is built once per process; later deliveries skip the globals setup and reuse it.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "br.com.zenreren.stickers.gratitude.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // The main module's process globals are set up by reflection before any event
                // runs; any failure is rethrown unchecked and aborts the delivery.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            
		}
         // A new helper is created on every delivery, unlike the process BA, which persists.
         _receiver = new ReceiverHelper(this);
        if(BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.zenreren.stickers.gratitude.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
		processBA.setActivityPaused(false);
         BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
        anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        iw.setObject(intent);
        // firstTime is passed before it is cleared, so _receiver_receive sees true exactly once
        // per process.
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        firstTime = false;
	}
    
public anywheresoftware.b4a.keywords.Common __c = null;
public static void _complete(boolean _success) throws Exception{
}
public anywheresoftware.b4a.objects.ReceiverHelper _receiverhelper = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public historico _historico = null;
public assinatura _assinatura = null;
public funcoes _funcoes = null;
public msgerro _msgerro = null;
public scalexy _scalexy = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Runs the routine up to its first wait and returns at once with a wrapper the caller waits on;
 * the routine reports true only when the bitmap was stored.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _downloadbitmap(String _link) throws Exception{
ResumableSub_DownloadBitmap rsub = new ResumableSub_DownloadBitmap(null,_link);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_DownloadBitmap extends BA.ResumableSub {
public ResumableSub_DownloadBitmap(firebasemessaging parent,String _link) {
this.parent = parent;
this._link = _link;
}
firebasemessaging parent;
String _link;
/**
 * Stays false unless the job succeeds; this is the value handed back to the waiter.
 */
boolean _ret = false;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_ret = anywheresoftware.b4a.keywords.Common.False;
_j = new httpjob();
// The job's events are routed to this module, and the WaitFor below catches its jobdone to resume
// this routine.
_j._initialize(processBA,"",firebasemessaging.getObject());
_j._download(_link);
// resumes in state 5 with the finished job
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
// The finished job is taken from the event arguments rather than from the local reference.
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// On success the downloaded image replaces the shared notificationBitmap before true is reported.
firebasemessaging.notificationBitmap = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_j._getbitmap().getObject()));
_ret = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = -1;
// Both outcomes pass through this state, so the job is released whether or not the download
// succeeded.
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_ret);
return;
}
}//while
}
}
/**
 * Handler for the fm prefix; the routine runs synchronously until its first wait.
 */
public static void  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
ResumableSub_fm_MessageArrived rsub = new ResumableSub_fm_MessageArrived(null,_message);
rsub.resume(processBA, null);
}
public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
public ResumableSub_fm_MessageArrived(firebasemessaging parent,FirebaseNotificationsService.RemoteMessageWrapper _message) {
this.parent = parent;
this._message = _message;
}
firebasemessaging parent;
FirebaseNotificationsService.RemoteMessageWrapper _message;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("412255233","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("412255234",("Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_message.GetData().getObject())),0);
if (true) break;

case 1:
// an "image" entry switches to the picture notification
this.state = 10;
// The value must be longer than two characters. A missing key yields the empty default of length
// 0, so "" or "ab" give the text notification, while "abc" takes the download path.
if (BA.ObjectToString(_message.GetData().GetDefault((Object)("image"),(Object)(""))).length()>2) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// The Boolean reported by the download routine arrives in result[0] when this routine resumes at
// state 11.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(firebasemessaging._downloadbitmap(BA.ObjectToString(_message.GetData().Get((Object)("image"))))));
this.state = 11;
return;
case 11:
this.state = 4;
_success = (Boolean) result[0];
if (true) break;

// If the download failed, state 7 leads straight to the end, so this message posts neither
// notification.
case 4:
this.state = 7;
if (_success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_simple_notificationnb6img(BA.ObjectToString(_message.GetData().Get((Object)("title"))),BA.ObjectToString(_message.GetData().Get((Object)("body"))));
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
_simple_notificationnb6txt(BA.ObjectToString(_message.GetData().Get((Object)("title"))),BA.ObjectToString(_message.GetData().Get((Object)("body"))));
 if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Creates the Firebase wrapper and an empty bitmap wrapper; _receiver_receive and the picture
 * notification both depend on these being assigned first.
 */
public static String  _process_globals() throws Exception{
firebaseService = new FirebaseNotificationsService.FirebaseMessageWrapper();
notificationBitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
return "";
}
/**
 * Initialize must precede HandleIntent; the _firsttime guard keeps the wrapper from being
 * initialized again on later deliveries.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
firebaseService.Initialize(processBA,"fm");
 };
firebaseService.HandleIntent((android.content.Intent)(_intent.getObject()));
return "";
}
/**
 * Subscribes to one caller-supplied topic and logs its name.
 */
public static String  _subscribetotopic(String _stt) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("412189697","STT: "+_stt,0);
firebaseService.SubscribeToTopic(_stt);
return "";
}
/**
 * Every device is subscribed to general; the developer check runs with the starter module's BA.
 */
public static String  _subscribetotopics() throws Exception{
firebaseService.SubscribeToTopic("general");
// developer devices also get the test topic
if (funcoes._check_device_developer(starter.processBA)) { 
firebaseService.SubscribeToTopic("testes");
 };
return "";
}
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Posts under notification id 2, so a new picture notification replaces the previous one without
 * touching text notifications under id 1.
 */
public static void  _simple_notificationnb6img(String _title,String _body) throws Exception{
ResumableSub_Simple_NotificationNB6Img rsub = new ResumableSub_Simple_NotificationNB6Img(null,_title,_body);
rsub.resume(processBA, null);
}
public static class ResumableSub_Simple_NotificationNB6Img extends BA.ResumableSub {
public ResumableSub_Simple_NotificationNB6Img(firebasemessaging parent,String _title,String _body) {
this.parent = parent;
this._title = _title;
this._body = _body;
}
firebasemessaging parent;
String _title;
String _body;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smiley = null;
anywheresoftware.b4a.objects.CSBuilder _cs1 = null;
anywheresoftware.b4a.objects.CSBuilder _cs2 = null;
nb6 _n = null;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_smiley = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The smiley asset, scaled to 24 dip square without keeping its aspect ratio, becomes the large
// icon.
_smiley = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiley.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_cs1 = new anywheresoftware.b4a.objects.CSBuilder();
_cs2 = new anywheresoftware.b4a.objects.CSBuilder();
_cs1.Initialize().Append(BA.ObjectToCharSequence(_title)).PopAll();
_cs2.Initialize().Append(BA.ObjectToCharSequence(_body)).PopAll();
_n = new nb6();
_n._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._setautocancel(anywheresoftware.b4a.keywords.Common.True)._setlargeicon(_smiley);
_n._setsmallicon("SMALL")._setpriority((int) (1));
// The style receives the shared bitmap scaled to fit 256 dip with its aspect ratio kept, the
// full-size bitmap, and the title and body as char sequences.
_n._setstyle((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(firebasemessaging.notificationBitmap.Resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.True).getObject()))),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(firebasemessaging.notificationBitmap.getObject()))),_cs1.getObject(),_cs2.getObject());
_p = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 1:
// on SDK 23 the notification is cancelled and posted again after a short pause
this.state = 6;
if (_p.getSdkVersion()==23) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _n._createnotification(_title,_body,"fbPush",(Object)(firebasemessaging.mostCurrent._main.getObject()));
_notif.Cancel((int) (2));
// Sleep suspends the routine for 50 ms without blocking the thread; it resumes at state 7 and
// posts the same notification again.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (50));
this.state = 7;
return;
case 7:
this.state = 6;
_notif.Notify((int) (2));
 if (true) break;

case 5:
this.state = 6;
// On every other SDK level the notification is built and posted in one step.
_n._createnotification(_title,_body,"fbPush",(Object)(firebasemessaging.mostCurrent._main.getObject())).Notify((int) (2));
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Posts under notification id 1, so each new text notification replaces the previous text one.
 */
public static void  _simple_notificationnb6txt(String _title,String _body) throws Exception{
ResumableSub_Simple_NotificationNB6Txt rsub = new ResumableSub_Simple_NotificationNB6Txt(null,_title,_body);
rsub.resume(processBA, null);
}
public static class ResumableSub_Simple_NotificationNB6Txt extends BA.ResumableSub {
public ResumableSub_Simple_NotificationNB6Txt(firebasemessaging parent,String _title,String _body) {
this.parent = parent;
this._title = _title;
this._body = _body;
}
firebasemessaging parent;
String _title;
String _body;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smiley = null;
nb6 _n = null;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_smiley = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_smiley = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiley.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_n = new nb6();
_n._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._setautocancel(anywheresoftware.b4a.keywords.Common.True)._setlargeicon(_smiley);
// Unlike the picture variant, the text notification sets an accent colour, RGB(210, 10, 80).
_n._setcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (10),(int) (80)));
_n._setsmallicon("SMALL")._setpriority((int) (1));
_n._settext(_title,"",_body);
_p = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 1:
// on SDK 23 the notification is cancelled and posted again after a short pause
this.state = 6;
if (_p.getSdkVersion()==23) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _n._createnotification(_title,_body,"fbPush",(Object)(firebasemessaging.mostCurrent._main.getObject()));
_notif.Cancel((int) (1));
// The pause resumes at state 7, which posts under the same id 1 that was just cancelled.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (50));
this.state = 7;
return;
case 7:
this.state = 6;
_notif.Notify((int) (1));
 if (true) break;

case 5:
this.state = 6;
_n._createnotification(_title,_body,"fbPush",(Object)(firebasemessaging.mostCurrent._main.getObject())).Notify((int) (1));
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
}
