package br.com.zenreren.stickers.gratitude;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as Android does it: a new process, the launcher activity, the services that
 * the app starts, the main looper, and what a person sees on the screen.
 */
final class Host {
    private Host() {
    }

    /** A new process: the statics that tell a process has already started are cleared. */
    static void newProcess() throws Exception {
        clear(main.class, "processBA", "mostCurrent", "processGlobalsDone");
        clear(starter.class, "processBA", "mostCurrent");
        clear(firebasemessaging.class, "processBA", "mostCurrent");
        set(firebasemessaging.class, "firstTime", true);
        clear(b4xpages.class, "_manager");
        clear(anywheresoftware.b4a.BA.class, "applicationContext");
        clear(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "created");
        Field readers = anywheresoftware.b4a.phone.Phone.LogCat.class.getDeclaredField("started");
        readers.setAccessible(true);
        ((List<?>) readers.get(null)).clear();
    }

    private static void clear(Class<?> c, String... names) throws Exception {
        for (String name : names) {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, f.getType() == boolean.class ? false : null);
        }
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Launches main in a new process and runs until "Page_Main" is on screen. */
    static ActivityController<main> start() throws Exception {
        newProcess();
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        if (!runUntil(() -> mainPageShown(), 30000)) {
            throw new AssertionError("Page_Main not shown; screen: " + texts(controller.get()));
        }
        return controller;
    }

    static boolean mainPageShown() {
        b4xmainpage page = b4xpages._manager == null ? null : b4xpages._manager._mainpage;
        return page != null && page._pagemain != null && page._pagemain.root != null
                && page._pagemain._clvsticker != null && page._pagemain._clvsticker._getsize() > 0;
    }

    /** Creates and starts each service the app asked for, as Android would. */
    static void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends android.app.Service> c = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(android.app.Service.class);
            Robolectric.buildService(c, intent).create().startCommand(0, 1);
        }
    }

    /** Lets time pass on the main looper, starting requested services on the way. */
    static void run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        runServices();
    }

    static boolean runUntil(BooleanSupplier done, long maxMillis) throws Exception {
        for (long t = 0; t <= maxMillis; t += 50) {
            run(50);
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The view under parent whose layout id is named id. */
    static View byId(View parent, String id) {
        return parent.findViewById(parent.getResources().getIdentifier(id, "id", parent.getContext().getPackageName()));
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The texts of the views shown on screen, in drawing order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(content(activity), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || !v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the content view (what the screen shows) into a PNG file. */
    static void screenshot(Activity activity, File file) throws Exception {
        View v = content(activity);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
