// Stand-in for the Basic4Android runtime's spinner wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    /** A Spinner that keeps the text size (sp) of its items. */
    public static class B4ASpinner extends Spinner {
        public float textSize = 16;

        public B4ASpinner(Context context) {
            super(context);
        }
    }

    @Override
    protected View newView(Context context) {
        return new B4ASpinner(context);
    }

    public float getTextSize() {
        return getObject().textSize;
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
    }
}
