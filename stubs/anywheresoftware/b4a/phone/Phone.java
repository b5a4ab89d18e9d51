// Stand-in for the Basic4Android runtime's Phone library: written from this app's callers.
package anywheresoftware.b4a.phone;

import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Device facts. */
public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** A secure setting (e.g. "android_id"); null when it is not set. */
    public static String GetSettings(String name) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * Reads the app's own log: every line the runtime logs (Log, LogImpl...) while started is raised as
     * "(event)_LogCatData"(bytes, length) on the BA, on the main thread.
     */
    public static class LogCat {
        private static final ArrayList<LogCat> started = new ArrayList<>();
        private BA ba;
        private String event;
        private boolean delivering;

        /** args (the logcat arguments) are not used: the lines are the app's own. */
        public void LogCatStart(BA ba, String[] args, String eventName) {
            this.ba = ba;
            event = eventName.toLowerCase() + "_logcatdata";
            if (!started.contains(this))
                started.add(this);
        }

        public void LogCatStop() {
            started.remove(this);
        }

        /** Hands a logged line to every started reader. */
        public static void publish(String line) {
            for (LogCat c : new ArrayList<>(started))
                c.deliver(line + "\n");
        }

        private void deliver(String line) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                BA.handler.post(() -> deliver(line));
                return;
            }
            if (delivering || !started.contains(this))
                return; // a line logged by the reader's own sub is not fed back to it
            delivering = true;
            try {
                byte[] b = line.getBytes(StandardCharsets.UTF_8);
                ba.raiseEvent(null, event, b, b.length);
            } finally {
                delivering = false;
            }
        }
    }
}
