// Stand-in for the Basic4Android runtime's DialogResponse constants: written from this app's callers.
package anywheresoftware.b4a.keywords.constants;

/** The button a dialog closed with (the values of android's DialogInterface.BUTTON_*). */
public class DialogResponse {
    public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
