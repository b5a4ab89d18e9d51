// Stand-in for the runtime's Firebase Analytics wrapper: written from this app's callers. No
// analytics service here: each event is written to the log.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
    public void Initialize() {
    }

    /** params may wrap null (no parameters). */
    public void SendEvent(String name, Map params) {
        BA.Log("Analytics event: " + name + " " + (params == null ? null : params.getObjectOrNull()));
    }
}
