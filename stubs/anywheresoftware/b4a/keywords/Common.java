// Stand-in for the Basic4Android runtime's keywords (Common): written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Random;

/** The keywords the app's code calls as Common.X (static; __c fields hold an instance). */
public class Common {
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final DateTime DateTime = new DateTime();
    public static final Colors Colors = new Colors();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final Gravity Gravity = new Gravity();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final B4AApplication Application = new B4AApplication();
    public static final Object Null = null;
    public static final boolean True = true, False = false;
    public static final String CRLF = "\n";
    /** Screen density (1 = 160 dpi); set by the first BA made with a Context. */
    public static float Density = 1;
    private static final Random random = new Random();

    /** A resumable sub as a value: the object Wait For ("complete") filters on. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- resumable subs ----

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.waitFor(event, ba, rs, senderFilter);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resumeGuarded(rs, ba, null), Math.max(0, milliseconds));
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.returnFromResumableSub(rs, value);
    }

    // ---- calling subs and activities ----

    /** Calls sub of target now: an instance (page, class, activity) or a module class (static sub, else its mostCurrent). */
    public static Object CallSubNew(BA ba, Object target, String sub) throws Exception {
        Object t = BA.unwrap(target);
        Class<?> cls = t instanceof Class ? (Class<?>) t : t.getClass();
        String name = "_" + sub.toLowerCase(Locale.ROOT);
        for (Method m : cls.getMethods())
            if (m.getName().toLowerCase(Locale.ROOT).equals(name) && m.getParameterCount() == 0) {
                Object instance = null;
                if (!Modifier.isStatic(m.getModifiers())) {
                    instance = t;
                    if (t instanceof Class) {
                        Field f = cls.getDeclaredField("mostCurrent");
                        f.setAccessible(true);
                        instance = f.get(null);
                    }
                    if (instance == null) {
                        BA.LogInfo("CallSub: " + cls.getSimpleName() + " is not running; " + sub + " not called");
                        return null;
                    }
                }
                return BA.invokeMethod(m, instance, new Object[0]);
            }
        return null;
    }

    /** CallSubNew once the current event is done (posted to the main thread). */
    public static void CallSubDelayed(BA ba, Object target, String sub) {
        BA.handler.post(() -> BA.guard(() -> CallSubNew(ba, target, sub)));
    }

    /** Starts an Intent, or the activity of a class. */
    public static void StartActivity(BA ba, Object activity) {
        Object o = BA.unwrap(activity);
        Context ctx = context(ba);
        Intent i = o instanceof Intent ? (Intent) o : new Intent(ctx, (Class<?>) o);
        if (!(ctx instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    private static Context context(BA ba) {
        return ba.activity != null ? ba.activity : ba.context;
    }

    // ---- dialogs and messages ----

    /** Shows a dialog; its buttons (empty text: no button) raise "msgbox_result" (DialogResponse) with the returned dialog as sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        return showDialog(ba, message, title, positive, cancel, negative, icon == null ? null : icon.getObjectOrNull(),
                cancelable, null, "msgbox_result");
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** The dialog of Msgbox2Async (and of InputDialog, which adds its view): raises event with the button. */
    public static AlertDialog showDialog(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                                         String negative, Bitmap icon, boolean cancelable, View view, String event) {
        Context ctx = context(ba);
        AlertDialog[] d = new AlertDialog[1];
        DialogInterface.OnClickListener click = (di, which) -> ba.raiseEvent(d[0], event, which);
        AlertDialog.Builder b = new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setView(view)
                .setCancelable(cancelable).setOnCancelListener(di -> ba.raiseEvent(d[0], event, DialogResponse.CANCEL));
        if (icon != null)
            b.setIcon(new BitmapDrawable(ctx.getResources(), icon));
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        d[0] = b.show();
        return d[0];
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** No keyword here shows a progress dialog, so there is never one to hide. */
    public static void ProgressDialogHide() {
    }

    /**
     * The logId and color arguments are ignored, so only the message goes to BA.Log, whereas in
     * B4A a LogColor call shows its line in that color in the IDE's log.
     */
    public static void LogImpl(String logId, String message, int color) {
        BA.Log(message);
    }

    public static B4AException LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new B4AException(), BA.getLastException());
    }

    /** The sender of the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---- sizes ----

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * metrics(ba).widthPixels);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * metrics(ba).heightPixels);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    private static DisplayMetrics metrics(BA ba) {
        return (ba != null ? ba.context : BA.applicationContext).getResources().getDisplayMetrics();
    }

    // ---- bitmaps (File.DirAssets or a folder) ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                                                               boolean keepAspectRatio) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height)
            throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, fileName, width, height);
        return b;
    }

    // ---- values ----

    /** A random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        // If max is not above min, this stub returns min (Rnd(5, 5) gives 5), whereas B4A passes
        // max - min straight to Random.nextInt, which throws when that range is zero or less.
        return max <= min ? min : min + random.nextInt(max - min);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
        return new String(data, start, length, charset);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array)
            l.Add(o);
        return l;
    }

    /** A Map of the key, value, key, value... pairs. */
    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** The text of value for a smart string: format "date" / "time" (ticks), else as ObjectToString. */
    public static String SmartStringFormatter(String format, Object value) {
        // Only "date" and "time" get special handling in this stub. B4A's other smart-string
        // formats, such as DateTime, xml or number formats like $1.2{}, fall through to plain
        // ObjectToString text here.
        switch (format.toLowerCase(Locale.ROOT)) {
            case "date":
                return DateTime.Date(BA.ObjectToLongNumber(value));
            case "time":
                return DateTime.Time(BA.ObjectToLongNumber(value));
            default:
                return BA.ObjectToString(value);
        }
    }
}
