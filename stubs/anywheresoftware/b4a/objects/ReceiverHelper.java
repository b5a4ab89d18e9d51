// Stand-in for the Basic4Android runtime's receiver helper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

/** Holds the receiver module's current BroadcastReceiver. */
public class ReceiverHelper {
    public final BroadcastReceiver receiver;

    public ReceiverHelper(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
