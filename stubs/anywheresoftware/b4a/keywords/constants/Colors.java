// Stand-in for the Basic4Android runtime's Colors constants: written from this app's callers.
package anywheresoftware.b4a.keywords.constants;

/** ARGB colours as ints. */
public class Colors {
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00,
            Yellow = 0xFFFFFF00, Magenta = 0xFFFF00FF, Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return ARGB(255, r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
    }
}
