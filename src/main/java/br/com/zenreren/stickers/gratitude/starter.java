/*
 * Acts as the app's process-wide starter service and holds its shared static state. On first
 * creation it builds the shared BA runtime, runs the main module's process-global setup, and
 * raises service_create. That handler prepares the file provider, the logcat capture buffer, the
 * billing client and two 26-entry lists. Billing work runs as resumable state machines:
 * RestorePurchases and ResetAds connect and query in-app purchases, then pass purchases whose SKU
 * equals _sku_id1 to HandleAdsPurchase (verify, acknowledge, unlock, notify main) or
 * ConsumeAdsProduct (consume, then delete the purchase file). Captured logcat text is trimmed
 * continuously, and _application_error appends the stack trace to it before opening the error
 * screen.
 */
package br.com.zenreren.stickers.gratitude;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import com.stickerbook.StickerContentProvider;

public class starter extends Service{

	/**
	 * Adds no members of its own, so every behaviour of this provider comes from
	 * StickerContentProvider.
	 */
	public static class MyContentProvider extends StickerContentProvider {

	}
    /**
     * Passed as the key argument to BillingClientWrapper.VerifyPurchase. _process_globals sets it
     * from main.decodeString.
     */
    public static String _billing_key = "";
    /**
     * Starts false in _process_globals and is set true only at the end of HandleAdsPurchase, after
     * the purchase checks pass.
     */
    public static boolean _fl_v;
    public static CanvasWrapper.BitmapWrapper _img_bmp;
    /**
     * SKU that purchases are matched against in RestorePurchases, billing_PurchasesUpdated and
     * ConsumeAdsProduct; purchases with any other SKU are never unlocked or consumed.
     */
    public static String _sku_id1 = "";
    public static String _shareddir = "";
    /**
     * Receives decoded logcat output from _logcat_logcatdata, which trims it, and the stack trace
     * from _application_error.
     */
    public static StringBuilderWrapper _logbuffer;
    public static String _encodedtext6 = "";
    public static RuntimePermissions _permissions;
    public static String _path = "";
    public static fileprovider _fileprovider;
    /**
     * Name of a file in File.DirInternal. It is deleted when a handled purchase is not in the
     * purchased state and after a successful consume.
     */
    public static String _purchasefilename = "";
    public static FirebaseAnalyticsWrapper _analytics;
    /**
     * 0 after _process_globals and 1 once HandleAdsPurchase completes an unlock.
     */
    public static int _adsunlockstatus;
    public static int _startindex;
    /**
     * Filled in _service_create with 26 titles. _placeholderlist also gets 26 entries, added in
     * the same run.
     */
    public static List _quotetitles;
    public static List _placeholderlist;
    public static String _text = "";
    public static BillingClientWrapper _billingclient;
    public static String _encodedtext3 = "";
    public static String _device_id = "";
    public static int _storagetoken;
    public static int _pack_id;
    public static int _test_device;
    public static String _comunicadotitle = "";
    public static String _comunicadobutton = "";
    public static Phone.LogCat _logcat;
    /**
     * Assigned in onCreate. The static billing and error handlers reach module instances such as
     * mainModule and errorMsgModule through it.
     */
    static starter mostCurrent;
    /**
     * Shared by the whole process. Created only when still null, so a second service instance
     * reuses the same runtime, loaded handlers and globals.
     */
    public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public dateutils dateutilsModule = null;
    public main mainModule = null;
    public historico historicoModule = null;
    public assinatura assinaturaModule = null;
    public firebasemessaging firebasemessagingModule = null;
    public funcoes functionsModule = null;
    public msgerro errorMsgModule = null;
    public scalexy scalexyModule = null;
    public b4xpages b4xpagesModule = null;
    public b4xcollections b4xcollectionsModule = null;
    public httputils2service httputils2serviceModule = null;
    public xuiviewsutils xuiviewsutilsModule = null;
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the runtime, runs process globals and loads
        // the handler table. Later recreations skip straight to attaching the new ServiceHelper.
        if (processBA == null) {
		processBA = new BA(this, null, null, "br.com.zenreren.stickers.gratitude", "br.com.zenreren.stickers.gratitude.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls the static initializeProcessGlobals on the package's main class by
                // reflection. Any failure is rethrown as a RuntimeException and aborts service
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills processBA.htSubs with this class's handler methods. handleStart uses that
            // table to find service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made for each service instance, so _service always refers to the live
        // instance that _service_start stops from foreground.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.zenreren.stickers.gratitude.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // If StarterHelper reports no pending start waiting on layouts, the service is treated as
        // spontaneously created and stops itself right after raising service_create.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with flags and startId both 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns true, the runnable has been handled and
    	// handleStart runs for this intent. Otherwise a deferred runnable is queued that unpauses,
    	// raises service_create again and then handleStart, before removing itself from the wait
    	// list.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (starter) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: after the process is killed, the system does not restart the service unless
        // a new start request arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Forwards the removal of the app's task to the service_taskremoved handler, which returns
        // without doing anything.
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looks up the handler loaded by loadHtSubs. If no service_start exists, nothing is
    	// raised. If it takes parameters, the intent is first wrapped by handleStartIntent, which
    	// is the case for _service_start here.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    @Override
    public void onTimeout(int startId) {
    	BA.LogInfo("** Service (starter) Timeout **");
        // Packs the timed-out startId into a Map under the key "StartId" and passes that map as
        // the single argument of service_timeout.
        Map map1 = new Map();
        map1.Initialize();
        map1.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", map1);
    }
	

	@Override
	public IBinder onBind(android.content.Intent intent) {
		return null;
	}

@Override
public void onDestroy() {
    super.onDestroy();
        // Only logs. service_destroy is not raised here, so _service_destroy is not reached from
        // this callback.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    /**
     * Converts any broadcast into a start of this service. The received intent travels along as
     * the "b4a_internal_intent" extra, and a null intent simply adds no extra.
     */
    public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);

        }
    }
    
    
	/**
	 * Returns the class object that CallSub and StartService style calls use to address this
	 * module.
	 */
	public static Class<?> getObject() {
		return starter.class;
	}

	/**
	 * Handles uncaught errors. It logs the time, gathers device info, waits, stops the log
	 * capture, appends the stack trace, then starts the error-message activity and returns true.
	 */
	public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("", "Time error: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("time",anywheresoftware.b4a.keywords.Common.DateTime.getNow()), 0);
mostCurrent.functionsModule._getdeviceinfo(starter.processBA);
// Blocks the calling thread for 500 ms before logcat is stopped, so output written meanwhile can
// still reach _logcat_logcatdata.
new anywheresoftware.b4j.object.JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep",new Object[]{(Object)(500L)});
// Stopping the capture before the append keeps the stack trace last in the buffer. A later logcat
// chunk could otherwise push the total past 4000 characters and trim the trace.
_logcat.LogCatStop();
if (_logbuffer.IsInitialized()) { 
_logbuffer.Append(_stacktrace);
}
anywheresoftware.b4a.keywords.Common.StartActivity(starter.processBA,(Object)(mostCurrent.errorMsgModule.getObject()));
return true;
}
/**
 * Left empty on purpose: the billing_connected event is consumed by the WaitFor calls in
 * RestorePurchases and ResetAds.
 */
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public static void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
/**
 * Queries in-app purchases and hands every one whose SKU matches _sku_id1 to _handleadspurchase.
 * Each case sets the next state. A return suspends the sub inside a WaitFor until the event
 * resumes it with the event arguments in result.
 */
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(br.com.zenreren.stickers.gratitude.starter parent) {
this.parent = parent;
}
br.com.zenreren.stickers.gratitude.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
/**
 * The loop's list, length and index are fields rather than locals because the loop body is spread
 * over several switch cases across resume calls.
 */
anywheresoftware.b4a.BA.IterableList group7;
int groupLen7;
int index7;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Runs until a case returns. A break re-enters the switch at the state just set, and state -1
    // ends the sub for good.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("", "RestorePurchases", 0);
// ConnectIfNeeded starts the connection and WaitFor parks this sub. The billing_connected event
// resumes it at state 19, with the BillingResultWrapper in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", starter.processBA, this, starter._billingclient.ConnectIfNeeded(starter.processBA));
this.state = 19;
return;
case 19:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
// Defaults to 18, the end, so a failed connection ends the sub with no query.
this.state = 18;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Resumes at 20 with result[0] as the query result and result[1] as the list of purchases.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", starter.processBA, this, starter._billingclient.QueryPurchases(starter.processBA,"inapp"));
this.state = 20;
return;
case 20:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("", "P.Query completed: "+BA.ObjectToString(_result.getIsSuccess()), 0);
if (true) break;

case 4:
this.state = 17;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
group7 = _purchases;
index7 = 0;
// The length is read once, before iteration starts, and each index is checked against that stored
// value.
groupLen7 = group7.getSize();
this.state = 21;
if (true) break;

case 21:
this.state = 16;
// With two purchases the states run 21, 9, 10, (12), 15, 22, 21, 9, ... until index7 reaches 2.
// Then the sub leaves for 16 and ends at -1.
if (index7 < groupLen7) {
this.state = 9;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group7.Get(index7)));}
if (true) break;

case 22:
this.state = 21;
index7++;
if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("", "OriginalJson: "+_p.getOriginalJson(), 0);
if (true) break;

case 10:
this.state = 15;
// Only the configured SKU goes on to handling. Other purchases are logged in the OriginalJson line
// and skipped.
if (_p.getSku().equals(_sku_id1)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
// Starts a separate resumable sub, which returns here once that sub first suspends or finishes.
// The loop does not wait for its acknowledgement.
starter._handleadspurchase(_p);
if (true) break;

case 15:
this.state = 22;
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Decides whether a purchase unlocks the product. Non-purchased states delete the purchase file
 * and stop. Failed verification stops. Otherwise it acknowledges if needed, sets the unlock flags
 * and calls ConfirmaCompra on main.
 */
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(br.com.zenreren.stickers.gratitude.starter parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
br.com.zenreren.stickers.gratitude.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;

// purchase states: 1 = purchased, 2 = pending, 0 = unspecified
@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("", "HandleAdsPurchase", 0);
anywheresoftware.b4a.keywords.Common.LogImpl("", "PurchaseState: "+BA.NumberToString(_p.getPurchaseState()), 0);
// These three log lines print fixed numbers for reference. The checks below compare
// getPurchaseState against the same literals.
anywheresoftware.b4a.keywords.Common.LogImpl("", "STATE_PURCHASED: "+BA.NumberToString(1), 0);
anywheresoftware.b4a.keywords.Common.LogImpl("", "STATE_PENDING: "+BA.NumberToString(2), 0);
anywheresoftware.b4a.keywords.Common.LogImpl("", "STATE_UNSPECIFIED: "+BA.NumberToString(0), 0);
if (true) break;

case 1:
this.state = 6;
if (_p.getPurchaseState()==1) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("", "STATE_PURCHASED ", 0);
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (_p.getPurchaseState()==2) { 
this.state = 9;
;}if (true) break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("", "STATE_PENDING", 0);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (_p.getPurchaseState()==0) { 
this.state = 15;
;}if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("", "STATE_UNSPECIFIED", 0);
if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("", "OrderId: "+_p.getOrderId(), 0);
if (true) break;

case 19:
this.state = 26;
// For example, a pending purchase (state 2) logs STATE_PENDING, removes the purchase file if
// present, and returns at state 25 without setting any unlock flag.
if (_p.getPurchaseState()!=1) { 
this.state = 21;
;}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("", "<> p.STATE_PURCHASED", 0);
if (true) break;

case 22:
this.state = 25;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename)) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename);
if (true) break;

case 25:
this.state = 26;
// The return ends the sub here. state is already 26, but nothing resumes it, so verification is
// never reached for such purchases.
if (true) return ;

case 26:
this.state = 29;
// The purchase is checked with _billing_key. A false result logs and returns, leaving _fl_v and
// _adsunlockstatus unchanged.
if (starter._billingclient.VerifyPurchase(_p,_billing_key)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.LogImpl("", "Invalid purchase", 0);
if (true) return ;

case 29:
this.state = 32;
// Already-acknowledged purchases skip to state 32. The others wait for
// billing_acknowledgecompleted and resume at 33.
if (_p.getIsAcknowledged()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", starter.processBA, this, starter._billingclient.AcknowledgePurchase(starter.processBA,_p.getPurchaseToken(),""));
this.state = 33;
return;
case 33:
this.state = 32;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
// Only the acknowledgement outcome is logged. Both a success and a failure continue to state 32
// and the unlock.
anywheresoftware.b4a.keywords.Common.LogImpl("", "Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()), 0);
if (true) break;

case 32:
this.state = -1;
// Reached only for a purchase in state 1 that passed verification. The flags are set before
// ConfirmaCompra runs, so the main module sees them already updated.
starter._fl_v = anywheresoftware.b4a.keywords.Common.True;
starter._adsunlockstatus = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubNew(starter.processBA,(Object)(starter.mostCurrent.mainModule.getObject()),"ConfirmaCompra");
if (true) break;

            }
        }
    }
}
/**
 * Connects, queries in-app purchases and passes the whole list to _consumeadsproduct. A failed
 * connection or query ends the sub without consuming anything.
 */
public static class ResumableSub_ResetAds extends BA.ResumableSub {
public ResumableSub_ResetAds(br.com.zenreren.stickers.gratitude.starter parent) {
this.parent = parent;
}
br.com.zenreren.stickers.gratitude.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", starter.processBA, this, starter._billingclient.ConnectIfNeeded(starter.processBA));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 8;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", starter.processBA, this, starter._billingclient.QueryPurchases(starter.processBA,"inapp"));
this.state = 10;
return;
case 10:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Passes the full query result. ConsumeAdsProduct filters by SKU itself.
starter._consumeadsproduct(_purchases);
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
/**
 * Event raised by the billing client, using the "billing" prefix given in _service_create. On
 * success each purchase matching _sku_id1 is handled and every other one is logged. A failed
 * result does nothing.
 */
public static String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
anywheresoftware.b4a.keywords.Common.LogImpl("", "billing_PurchasesUpdated", 0);
if (_billingresult.getIsSuccess()) { 
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
{
final anywheresoftware.b4a.BA.IterableList group3 = _purchases;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group3.Get(index3)));
if (_p.getSku().equals(_sku_id1)) { 
_handleadspurchase(_p);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("", "Unexpected product...", 0);
 };
 }
};
 };
return "";
}
public static void  _billing_consumecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
/**
 * Starts the consume state machine synchronously. The call returns when the sub first waits for
 * billing_consumecompleted or finishes.
 */
public static void  _consumeadsproduct(anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
ResumableSub_ConsumeAdsProduct rsub = new ResumableSub_ConsumeAdsProduct(null,_purchases);
rsub.resume(processBA, null);
}
/**
 * Consumes each purchase whose SKU equals _sku_id1, one at a time. Each Consume is awaited before
 * the loop moves on, and the purchase file is deleted after every successful consume.
 */
public static class ResumableSub_ConsumeAdsProduct extends BA.ResumableSub {
public ResumableSub_ConsumeAdsProduct(br.com.zenreren.stickers.gratitude.starter parent,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
br.com.zenreren.stickers.gratitude.starter parent;
anywheresoftware.b4a.objects.collections.List _purchases;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.BA.IterableList group1;
int groupLen1;
int index1;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
group1 = _purchases;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 17;
if (true) break;

case 17:
this.state = 16;
if (index1 < groupLen1) {
this.state = 3;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group1.Get(index1)));}
if (true) break;

case 18:
this.state = 17;
index1++;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// Non-matching purchases go straight to state 15, then 18, which advances the index.
if (_p.getSku().equals(_sku_id1)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Suspends until billing_consumecompleted. The loop fields keep the position, so iteration
// continues at the same index after resuming at 19.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_consumecompleted", starter.processBA, this, starter._billingclient.Consume(starter.processBA,_p.getPurchaseToken(),""));
this.state = 19;
return;
case 19:
this.state = 7;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 7:
this.state = 14;
// A failed consume leaves the purchase file untouched and moves on to the next purchase.
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._purchasefilename);
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 18;
if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Handler for the "logcat" event registered in _service_create. Each chunk is decoded as UTF-8
 * from the first _size bytes of _data before it is appended.
 */
public static String  _logcat_logcatdata(byte[] _data,int _size) throws Exception{
try {
_logbuffer.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_size,"utf8"));
// keep only the most recent part of the log
if (_logbuffer.getLength()>4000) { 
// Once the buffer exceeds 4000 characters, the oldest characters are cut so that the last 3000
// remain: for example, at 4100 characters the first 1100 are removed. Any exception is stored,
// logged and shown as a short toast instead of propagating.
_logbuffer.Remove((int) (0),(int) (_logbuffer.getLength()-3000));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)), 0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar logs de erros!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Gives every static field its starting value. The wrapper objects created here stay uninitialised
 * until _service_create calls Initialize on them.
 */
public static String  _process_globals() throws Exception{
_logbuffer = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_encodedtext6 = main.decodeString(new byte[]{},759565);
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_shareddir = "";
_fileprovider = new br.com.zenreren.stickers.gratitude.fileprovider();
_purchasefilename = "ownp.dat";
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_fl_v = false;
_adsunlockstatus = (int) (0);
_startindex = (int) (1);
_quotetitles = new anywheresoftware.b4a.objects.collections.List();
_placeholderlist = new anywheresoftware.b4a.objects.collections.List();
_path = "";
_text = "";
_img_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_billingclient = new anywheresoftware.b4a.objects.BillingClientWrapper();
// The SKU, the verification key and both encoded texts are set here through main.decodeString.
// Purchase matching and verification depend on these values.
_sku_id1 = main.decodeString(new byte[]{},374854);
_billing_key = main.decodeString(new byte[]{},232580);
_encodedtext3 = main.decodeString(new byte[]{},537306);
return "";
}
public static void  _resetads() throws Exception{
ResumableSub_ResetAds rsub = new ResumableSub_ResetAds(null);
rsub.resume(processBA, null);
}
public static void  _restorepurchases() throws Exception{
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
}
/**
 * Order matters. _logbuffer is initialised before LogCatStart, because captured data is appended
 * to it. The billing client gets the "billing" prefix that the billing_* handlers and WaitFor
 * event names use.
 */
public static String  _service_create() throws Exception{
_fileprovider._initialize(processBA);
_shareddir = _permissions.GetSafeDirDefaultExternal("shared");
_analytics.Initialize();
_logbuffer.Initialize();
// The event name "logcat" routes captured output to _logcat_logcatdata.
_logcat.LogCatStart(processBA,new String[]{"","","",""},"logcat");
_billingclient.Initialize(processBA,"billing");
_quotetitles.Initialize();
_quotetitles.Add((Object)("Gratidão Gera Gratidão"));
_quotetitles.Add((Object)("Gratidão por Tudo"));
_quotetitles.Add((Object)("Gratidão Todo Dia"));
_quotetitles.Add((Object)("Fé e Gratidão"));
_quotetitles.Add((Object)("Gratidão Muda Tudo"));
_quotetitles.Add((Object)("Gratidão meu Deus"));
_quotetitles.Add((Object)("Gratidão com Flores"));
_quotetitles.Add((Object)("Frases de Gratidão"));
_quotetitles.Add((Object)("Gratidão no Coração"));
_quotetitles.Add((Object)("Hashtag #Gratidão"));
_quotetitles.Add((Object)(""));
_quotetitles.Add((Object)("Mensagens de Gratidão"));
_quotetitles.Add((Object)("Gratidão para o Natal"));
_quotetitles.Add((Object)("Mais Gratidão"));
_quotetitles.Add((Object)("Jardim da Gratidão"));
_quotetitles.Add((Object)("Gratidão Sempre"));
_quotetitles.Add((Object)("Só Gratidão"));
_quotetitles.Add((Object)("Gratidão Demais"));
_quotetitles.Add((Object)("Gratidão pela Vida"));
_quotetitles.Add((Object)("Círculo de Gratidão"));
_quotetitles.Add((Object)("Sinal de Gratidão"));
_quotetitles.Add((Object)("Tempo de Gratidão"));
_quotetitles.Add((Object)("Gratidão sem Fronteiras"));
_quotetitles.Add((Object)("Gratidão e Paz"));
_quotetitles.Add((Object)("Gratidão ao Amanhecer"));
_quotetitles.Add((Object)("Dia de Agradecer"));
// Gets 26 entries, the same number as _quotetitles. Most entries are ",9", with a few ",12" and
// ",15".
_placeholderlist.Initialize();
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",15"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",12"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",15"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",9"));
_placeholderlist.Add((Object)(",12"));
_placeholderlist.Add((Object)(",12"));
_placeholderlist.Add((Object)(",12"));
_placeholderlist.Add((Object)(",9"));
// Delayed, so SubscribeToTopics in the firebasemessaging module runs from the message queue after
// service creation has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent.firebasemessagingModule.getObject()),"SubscribeToTopics");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Stops the foreground state that the service helper may have entered automatically for this
// start.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static void  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(null,_p);
rsub.resume(processBA, null);
}

/**
 * Plain record type. Initialize marks it initialised, gives Native a fresh placeholder object and
 * zeroes both dimensions. toString formats the fields through BA.TypeToString.
 */
public static class _adsize{
public boolean IsInitialized;
public Object Native;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Native = new Object();
Width = 0;
Height = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
}
