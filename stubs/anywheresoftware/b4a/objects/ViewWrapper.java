// Stand-in for the Basic4Android runtime's base view wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Holds an android View. Views are placed absolutely: their LayoutParams are FrameLayout params
 * with gravity TOP|LEFT whose left/top margins are the view's left/top, so the getters and setters
 * below read and write those params at once (as the designer scripts expect).
 * Initialize creates the view (subclasses pick its type); clicks and long clicks are raised as
 * "<event>_click" / "<event>_longclick" (sender: the view) when the event target has that sub.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    /** The view a new wrapper creates; overridden by the typed wrappers. */
    protected View newView(Context context) {
        return new View(context);
    }

    static Context context(BA ba) {
        return ba.activity != null ? ba.activity : ba.context;
    }

    @SuppressWarnings("unchecked")
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject((T) newView(context(ba)));
        final String ev = eventName.toLowerCase();
        if (ev.length() == 0)
            return;
        if (ba.subExists(ev + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, ev + "_click"));
        if (ba.subExists(ev + "_longclick"))
            getObject().setOnLongClickListener(v -> {
                ba.raiseEvent(v, ev + "_longclick");
                return true;
            });
    }

    /** Gives v new absolute params (FrameLayout, TOP|LEFT, margins = left/top). */
    public static void placeAbsolute(View v, int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
        p.leftMargin = left;
        p.topMargin = top;
        v.setLayoutParams(p);
    }

    /** The view's params as margin params, made absolute ones when it has none of that kind. */
    static ViewGroup.MarginLayoutParams params(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof FrameLayout.LayoutParams)
            ((FrameLayout.LayoutParams) p).gravity = Gravity.TOP | Gravity.LEFT;
        else if (!(p instanceof ViewGroup.MarginLayoutParams))
            p = new FrameLayout.LayoutParams(p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : p.width,
                    p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : p.height, Gravity.TOP | Gravity.LEFT);
        return (ViewGroup.MarginLayoutParams) p;
    }

    /** Sets the given bounds (null keeps that one) and applies the params. */
    static void setBounds(View v, Integer left, Integer top, Integer width, Integer height) {
        ViewGroup.MarginLayoutParams p = params(v);
        if (left != null) p.leftMargin = left;
        if (top != null) p.topMargin = top;
        if (width != null) p.width = width;
        if (height != null) p.height = height;
        v.setLayoutParams(p);
    }

    static int left(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : v.getLeft();
    }

    static int top(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : v.getTop();
    }

    /** The set width, or the laid out one when the params give none (match/wrap). */
    static int width(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p != null && p.width >= 0 ? p.width : v.getWidth();
    }

    static int height(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p != null && p.height >= 0 ? p.height : v.getHeight();
    }

    public int getLeft() {
        return left(getObject());
    }

    public void setLeft(int left) {
        setBounds(getObject(), left, null, null, null);
    }

    public int getTop() {
        return top(getObject());
    }

    public void setTop(int top) {
        setBounds(getObject(), null, top, null, null);
    }

    public int getWidth() {
        return width(getObject());
    }

    public void setWidth(int width) {
        setBounds(getObject(), null, null, width, null);
    }

    public int getHeight() {
        return height(getObject());
    }

    public void setHeight(int height) {
        setBounds(getObject(), null, null, null, height);
    }

    public void SetLayout(int left, int top, int width, int height) {
        setBounds(getObject(), left, top, width, height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows or hides the view; the change is applied at once (no fade is drawn). */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    /** A solid background; a shaped (gradient) background keeps its corners and border. */
    public void setColor(int color) {
        Drawable d = getObject().getBackground();
        if (d instanceof GradientDrawable)
            ((GradientDrawable) d.mutate()).setColor(color);
        else
            getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /** The parent view, null when the view is not added. */
    public Object getParent() {
        return getObject().getParent();
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }
}
