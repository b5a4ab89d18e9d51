// Stand-in for the Basic4Android runtime's core object (BA): written from this app's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * One BA per module (activity, service, receiver: made with its Context) and one per class instance
 * (made with the parent BA). Events are raised by name: a ResumableSub waiting for the event (Wait For,
 * sender filter matched) takes it first, else the target's SubDelegator.callSub, else the sub
 * "_" + name found in htSubs; a missing sub is no error.
 * <p>
 * Activity results: the Activity that BA.startActivityForResult used must hand its onActivityResult
 * to the static {@link #onActivityResult(int, int, Intent)}.
 * <p>
 * Errors: an exception escaping an event sub, a resumed ResumableSub, a posted call or a result
 * callback (outermost call only; nested raises rethrow to their caller) is handed to the starter
 * module's Application_Error (static sub _application_error(B4AException, String)), and so is any other
 * uncaught exception of the process (the default handler, set by the process's first BA). When there is no
 * such sub, or it fails, the exception is rethrown.
 */
public class BA {
    /** The application; set by the first BA made with a Context. */
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public final Context context;
    public Activity activity;
    public Object eventsTarget;
    public String className;
    public HashMap<String, Method> htSubs;
    public Service service;
    /** The module BA a class BA descends from (null for a module BA). */
    public BA processBA;

    private static final ArrayList<Object[]> waiters = new ArrayList<>(); // {event, BA, ResumableSub, filter}
    private static final HashMap<Integer, IOnActivityResult> pendingResults = new HashMap<>();
    private static int nextRequestCode = 1, depth;
    private static boolean inErrorHandler;
    private static Exception lastException;

    public BA(Context context, Object unused, Object unused2, String pkg, String className) {
        this(context, className);
    }

    public BA(Context context, Object unused, Object unused2, SharedProcessBA.ModuleType type, String className) {
        this(context, className);
    }

    private BA(Context context, String className) {
        this.context = context;
        this.className = className;
        if (context instanceof Activity)
            activity = (Activity) context;
        if (context instanceof Service)
            service = (Service) context;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext) { // the first BA of the process (a host may start a new application)
            applicationContext = app;
            anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
            waiters.clear();
            pendingResults.clear();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handleError(e));
        }
    }

    public BA(BA parent, Object classInstance, HashMap<String, Method> htSubs, String className) {
        context = parent.context;
        activity = parent.activity;
        service = parent.service;
        eventsTarget = classInstance;
        this.htSubs = htSubs;
        this.className = className;
        processBA = parent.processBA != null ? parent.processBA : parent;
    }

    public static class SharedProcessBA {
        public enum ModuleType {ACTIVITY, CLASS, SERVICE, RECEIVER}
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** A sub that can wait (Sleep / Wait For): resume runs it on from state. */
    public static abstract class ResumableSub {
        public int state;
        public int catchState;
        private boolean completed;
        private Object[] completedResult;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Maps every method whose name starts with "_" to its lower case name without the "_". */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.putIfAbsent(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
            }
    }

    public boolean subExists(String name) {
        return htSubs != null && htSubs.containsKey(name.toLowerCase(Locale.ROOT));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        String ev = event.toLowerCase(Locale.ROOT);
        Object[] w = takeWaiter(ev, sender, this);
        if (w != null) {
            resumeGuarded((ResumableSub) w[2], (BA) w[1], params);
            return null;
        }
        return guard(() -> dispatch(sender, ev, params));
    }

    /** Runs the sub of this BA's target named ev (no waiter involved); sender is what Sender gives. */
    private Object dispatch(Object sender, String ev, Object[] params) throws Exception {
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(ev);
            if (m == null)
                return null;
            return invokeMethod(m, Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } finally {
            senderHolder.set(previous);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    /** Events keep being delivered while an activity is paused; nothing to record. */
    public void setActivityPaused(boolean paused) {
    }

    /** Runs the sub named hook when the module has one; true when it answers true. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return subExists(hook) && Boolean.TRUE.equals(raiseEvent(target, hook, args == null ? new Object[0] : args));
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static Exception getLastException() {
        return lastException;
    }

    // ---- Wait For / Sleep / resumable subs ----

    /** Registers rs to be resumed by the next event named event whose sender is filter (null: any sender). */
    public static void waitFor(String event, BA ba, ResumableSub rs, Object filter) {
        Object f = unwrap(filter);
        String ev = event.toLowerCase(Locale.ROOT);
        waiters.removeIf(w -> w[2] == rs);
        if (f instanceof ResumableSub && ((ResumableSub) f).completed && ev.equals("complete")) {
            Object[] r = ((ResumableSub) f).completedResult;
            handler.post(() -> resumeGuarded(rs, ba, r));
            return;
        }
        waiters.add(new Object[]{ev, ba, rs, f});
    }

    /** Finds and removes the waiter for ev and sender, preferring one registered on ba. */
    private static Object[] takeWaiter(String ev, Object sender, BA ba) {
        Object s = unwrap(sender);
        Object[] best = null;
        for (Object[] w : waiters)
            if (w[0].equals(ev) && (w[3] == null || w[3] == s) && (best == null || (w[1] == ba && best[1] != ba)))
                best = w;
        if (best != null)
            waiters.remove(best);
        return best;
    }

    /** Completes rs with value (posted): "complete" goes to the sub waiting for rs, or is kept for a later Wait For. */
    public static void returnFromResumableSub(ResumableSub rs, Object value) {
        handler.post(() -> {
            if (rs.completed)
                return;
            rs.completed = true;
            rs.completedResult = new Object[]{value};
            Object[] w = takeWaiter("complete", rs, null);
            if (w != null)
                resumeGuarded((ResumableSub) w[2], (BA) w[1], rs.completedResult);
        });
    }

    public static void resumeGuarded(ResumableSub rs, BA ba, Object[] result) {
        guard(() -> {
            rs.resume(ba, result);
            return null;
        });
    }

    // ---- errors ----

    /** Runs c; an exception of the outermost call goes to Application_Error, a nested one to the caller. */
    public static Object guard(Callable<?> c) {
        depth++;
        try {
            return c.call();
        } catch (Throwable t) {
            if (depth > 1)
                throw asUnchecked(t);
            handleError(t);
            return null;
        } finally {
            depth--;
        }
    }

    private static void handleError(Throwable t) {
        LogError(t.toString());
        if (applicationContext != null && !inErrorHandler) {
            inErrorHandler = true;
            try {
                Method m = Class.forName(applicationContext.getPackageName() + ".starter")
                        .getMethod("_application_error", B4AException.class, String.class);
                B4AException e = new B4AException();
                e.setObject(t);
                m.invoke(null, e, android.util.Log.getStackTraceString(t));
                return;
            } catch (Throwable ignored) {
                // no handler, or it failed: the original error stands
            } finally {
                inErrorHandler = false;
            }
        }
        throw asUnchecked(t);
    }

    private static RuntimeException asUnchecked(Throwable t) {
        if (t instanceof Error)
            throw (Error) t;
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Method.invoke that throws the method's own exception. */
    public static Object invokeMethod(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof Exception)
                throw (Exception) c;
            throw asUnchecked(c);
        }
    }

    public static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    // ---- activity results ----

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        if (activity == null)
            throw new RuntimeException("startActivityForResult needs an activity");
        int code = nextRequestCode++ & 0xffff;
        pendingResults.put(code, listener);
        activity.startActivityForResult(intent, code);
    }

    /** To be called from the Activity's onActivityResult. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult l = pendingResults.remove(requestCode);
        if (l != null)
            guard(() -> {
                l.ResultArrived(resultCode, data);
                return null;
            });
    }

    // ---- logs (also handed to Phone.LogCat readers) ----

    public static void Log(String msg) {
        android.util.Log.i("B4A", msg);
        Phone.LogCat.publish(msg);
    }

    public static void LogInfo(String msg) {
        Log(msg);
    }

    public static void LogError(String msg) {
        android.util.Log.e("B4A", msg);
        Phone.LogCat.publish(msg);
    }

    // ---- converters ----

    public static String ObjectToString(Object o) {
        if (o instanceof Float)
            return NumberToString((float) (Float) o);
        if (o instanceof Double)
            return NumberToString((double) (Double) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        String s = String.valueOf(o);
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false"))
            return Boolean.parseBoolean(s);
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }

    public static String NumberToString(float f) {
        return f == Math.rint(f) && Math.abs(f) < 1e7 ? Long.toString((long) f) : Float.toString(f);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    /** Index of the first value equal to test (numbers by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : Objects.equals(test, v))
                return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String sub, String name) {
        return sub.equalsIgnoreCase(name);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** "[Field=value, ...]" of the public instance fields of a type's object. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException ignored) {
            }
        }
        return sb.append(']').toString();
    }
}
