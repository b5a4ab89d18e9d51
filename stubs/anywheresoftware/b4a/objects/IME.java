// Stand-in for the Basic4Android runtime's keyboard helper: written from this app's callers.
package anywheresoftware.b4a.objects;

public class IME {
    private String eventName;

    /** The prefix of its events (lower case). */
    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase();
    }
}
