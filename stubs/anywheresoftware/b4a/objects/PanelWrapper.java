// Stand-in for the Basic4Android runtime's panel wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

/** A FrameLayout whose children are placed absolutely (see ViewWrapper). */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected View newView(Context context) {
        return new FrameLayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        placeAbsolute(view, left, top, width, height);
        getObject().addView(view);
    }

    /** Loads res/layout/<name>.xml into this panel, binding its views to the target's fields. */
    public LayoutValues LoadLayout(String layoutName, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(layoutName, ba, getObject());
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public ConcreteViewWrapper GetView(int index) {
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    /** The number of child views (same as NumberOfViews). */
    public int getSize() {
        return getObject().getChildCount();
    }

    /** The child view at index. */
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }
}
