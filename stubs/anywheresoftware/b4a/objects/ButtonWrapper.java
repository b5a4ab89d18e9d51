// Stand-in for the Basic4Android runtime's button wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected View newView(Context context) {
        return new Button(context);
    }
}
