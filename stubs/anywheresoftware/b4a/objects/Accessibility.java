// Stand-in for the Basic4Android runtime's accessibility helpers: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Accessibility {
    /** The text screen readers say for the view. */
    public static void SetContentDescription(View view, CharSequence description) {
        view.setContentDescription(description);
    }

    public static class Accessibility2 {
        /** The user's system font scale (1 = normal, above 1 = enlarged text). */
        public float GetUserFontScale() {
            return BA.applicationContext.getResources().getConfiguration().fontScale;
        }
    }
}
