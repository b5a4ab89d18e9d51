// Stand-in for the Basic4Android runtime's progress bar wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected View newView(Context context) {
        return new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(int progress) {
        getObject().setProgress(progress);
    }
}
