// Stand-in for the Basic4Android runtime's Gravity constants: written from this app's callers.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int LEFT = android.view.Gravity.LEFT, FILL = android.view.Gravity.FILL;
}
