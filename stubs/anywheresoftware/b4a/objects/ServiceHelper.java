// Stand-in for the Basic4Android runtime's service helper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Called once per process when a service module's BA is made; nothing to prepare here. */
    public static void init() {
    }

    /** Leaves the foreground state (the service is never put there on its own here). */
    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /**
     * The starter service runs before anything else: an activity's start work waits (queued)
     * until the starter has been created.
     */
    public static class StarterHelper {
        private static boolean created;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        /**
         * Runs waitForLayout now and returns true when the starter was created already; else queues
         * it, starts the starter service (<package>.starter) and returns false.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                                                boolean unused) {
            if (created) {
                waitForLayout.run();
                return true;
            }
            waiting.add(waitForLayout);
            try {
                activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        /** Called by the starter's onCreate: marks it created and runs the queued work (true when any). */
        public static boolean runWaitForLayouts() {
            created = true;
            ArrayList<Runnable> queued = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : queued)
                r.run();
            return !queued.isEmpty();
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
            waiting.clear();
        }

        /** Runs the start handling now when the starter is created (true); else leaves it (false). */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (created)
                handleStart.run();
            return created;
        }

        /** The intent the service was started with (the original one when a receiver forwarded it). */
        @SuppressWarnings("deprecation")
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
            context.startService(intent);
        }
    }
}
