// Stand-in for the Basic4Android runtime's label wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected View newView(Context context) {
        return new TextView(context);
    }
}
