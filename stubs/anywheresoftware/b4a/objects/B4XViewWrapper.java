// Stand-in for the Basic4Android runtime's cross-platform view wrapper (with XUI and bitmaps): written from this app's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Wraps a view of any kind; panel, text and image members act on the view when it is of that kind. */
public class B4XViewWrapper extends ViewWrapper<View> {

    private static B4XViewWrapper wrap(Object view) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
    }

    private ViewGroup group() {
        return (ViewGroup) getObject();
    }

    /** Places the view; the new bounds apply at once (no animation is drawn). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        placeAbsolute(view, left, top, width, height);
        group().addView(view);
    }

    public LayoutValues LoadLayout(String layoutName, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(layoutName, ba, group());
    }

    public void RemoveAllViews() {
        group().removeAllViews();
    }

    public B4XViewWrapper GetView(int index) {
        return wrap(group().getChildAt(index));
    }

    public int getNumberOfViews() {
        return group().getChildCount();
    }

    /** The parent as a B4XView (not initialized when there is none). */
    @Override
    public B4XViewWrapper getParent() {
        return wrap(getObject().getParent());
    }

    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void setTextColor(int color) {
        ((TextView) getObject()).setTextColor(color);
    }

    public float getTextSize() {
        return TextViewWrapper.textSize((TextView) getObject());
    }

    public void setTextSize(float size) {
        ((TextView) getObject()).setTextSize(size);
    }

    /** An ImageView shows the bitmap; any other view gets it as background. */
    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView)
            ((ImageView) getObject()).setImageBitmap(bitmap);
        else
            getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    /** The view drawn into a new bitmap; not initialized when the view has no size yet. */
    public B4XBitmapWrapper Snapshot() {
        View v = getObject();
        B4XBitmapWrapper b = new B4XBitmapWrapper();
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bmp));
            b.setObject(bmp);
        }
        return b;
    }

    /** For a scroll view: the height of its content panel. */
    public int getScrollViewContentHeight() {
        return height(group().getChildAt(0));
    }

    public void setScrollViewContentHeight(int height) {
        setBounds(group().getChildAt(0), null, null, null, height);
    }

    /** A bitmap as the cross-platform code handles it. */
    public static class B4XBitmapWrapper extends CanvasWrapper.BitmapWrapper {
        /** A resized copy; with keepAspectRatio the copy fits inside width x height. */
        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(resize(getObject(), width, height, keepAspectRatio));
            return b;
        }
    }

    /** Cross-platform helpers (Android side). */
    public static class XUI {
        /** A new panel (FrameLayout) raising "<eventName>_click" when the target has that sub. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return wrap(p.getObject());
        }

        public static int Color_RGB(int r, int g, int b) {
            return 0xff000000 | (r << 16) | (g << 8) | b;
        }

        public static boolean getIsB4J() {
            return false;
        }

        /** On Android the data folder is always File.DirInternal, so this changes nothing. */
        public static void SetDataFolder(String appName) {
        }

        public static String getDefaultFolder() {
            return File.getDirInternal();
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.Initialize(dir, fileName);
            return b;
        }

        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                                                        boolean keepAspectRatio) throws Exception {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
            return b;
        }
    }
}
