// Stand-in for the Basic4Android runtime's Typeface keyword: written from this app's callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

/** The icon fonts come from the assets named below when the app ships them, else the default font is used. */
public class TypefaceWrapper {
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    private static Typeface fontAwesome, materialIcons;

    public static Typeface getFONTAWESOME() {
        return fontAwesome != null ? fontAwesome : (fontAwesome = load("fontawesome.ttf"));
    }

    public static Typeface getMATERIALICONS() {
        return materialIcons != null ? materialIcons : (materialIcons = load("materialicons.ttf"));
    }

    private static Typeface load(String asset) {
        try {
            return Typeface.createFromAsset(BA.applicationContext.getAssets(), asset);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
