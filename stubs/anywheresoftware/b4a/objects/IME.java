// Stand-in for the Basic4Android runtime's keyboard helper: written from this app's callers.
package anywheresoftware.b4a.objects;

public class IME {
    /** Its events' prefix; no keyboard event is raised here. */
    public void Initialize(String eventName) {
    }
}
