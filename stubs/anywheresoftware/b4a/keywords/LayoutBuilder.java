// Stand-in for the Basic4Android runtime's layout loader (LoadLayout): written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * A layout is the Android XML res/layout/(name in lower case).xml. The children of its root are moved,
 * in order, into the target panel and placed absolutely from their margins and sizes (match_parent
 * fills the panel, wrap_content is measured), nested FrameLayouts likewise. Then, for each view with an
 * id x: the event target's field _x gets a wrapper of the field's type over the view (a ViewWrapper wires
 * its own x_click), and a view without such a wrapper gets x_click wired when the target has that sub;
 * a text view tagged "Typeface=FONTAWESOME" gets that font, as the designer sets a typeface;
 * the designer script designerscripts.LS_(name).LS_general runs; last, each field whose type is a custom
 * view class is created over its view (_initialize, then _designercreateview with the view placed and
 * sized by the script, a label carrying the view's text, and the "Key=Value;..." pairs of its
 * android:tag as a Map of strings).
 */
public class LayoutBuilder {
    private static double scaleRate;

    /** A view as the designer scripts see it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
    }

    public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context ctx = parent.getContext();
        String file = name.toLowerCase(Locale.ROOT);
        int id = ctx.getResources().getIdentifier(file, "layout", ctx.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null);
        int width = size(parent.getLayoutParams() == null ? -1 : parent.getLayoutParams().width, parent.getWidth(),
                parent.getResources().getDisplayMetrics().widthPixels);
        int height = size(parent.getLayoutParams() == null ? -1 : parent.getLayoutParams().height, parent.getHeight(),
                parent.getResources().getDisplayMetrics().heightPixels);
        LinkedHashMap<String, View> named = new LinkedHashMap<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            place(v, width, height);
            root.removeViewAt(0);
            parent.addView(v);
            collect(v, named);
        }

        Object target = ba.eventsTarget;
        Class<?> targetClass = target != null ? target.getClass() : Class.forName(ba.className);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        ArrayList<Object[]> customViews = new ArrayList<>();
        for (java.util.Map.Entry<String, View> e : named.entrySet()) {
            String x = e.getKey();
            View v = e.getValue();
            ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
            a.vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
            views.put(x, a);
            Field f = field(targetClass, "_" + x);
            boolean wired = false;
            if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                AbsObjectWrapper<?> w = AbsObjectWrapper.ConvertToWrapper(
                        (AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance(), v);
                if (w instanceof ViewWrapper) {
                    ((ViewWrapper<?>) w).innerInitialize(ba, x, true);
                    wired = true;
                }
                f.set(target, w);
            } else if (f != null && method(f.getType(), "_designercreateview") != null) {
                customViews.add(new Object[]{f, x, v});
                wired = true;
            }
            if (v instanceof TextView && "Typeface=FONTAWESOME".equals(v.getTag()))
                ((TextView) v).setTypeface(TypefaceWrapper.getFONTAWESOME());
            if (!wired && ba.subExists(x + "_click"))
                v.setOnClickListener(c -> ba.raiseEvent(c, x + "_click"));
        }

        LayoutValues lv = Common.GetDeviceLayoutValues(ba);
        Class<?> script = null;
        try {
            script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException ignored) {
            // a layout without a designer script
        }
        if (script != null)
            BA.invokeMethod(script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class,
                    java.util.Map.class, int.class, int.class, float.class), null,
                    ba, parent, lv, new HashMap<String, Object>(), views, width, height, lv.Scale);

        for (Object[] c : customViews) {
            Field f = (Field) c[0];
            View v = (View) c[2];
            Object cv = f.getType().getDeclaredConstructor().newInstance();
            BA.invokeMethod(f.getType().getMethod("_initialize", BA.class, Object.class, String.class), cv,
                    ba, target != null ? target : targetClass, c[1]);
            f.set(target, cv);
            TextView label = new TextView(ctx);
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                label.setText(t.getText());
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
                label.setTextColor(t.getTextColors());
                label.setTypeface(t.getTypeface());
                label.setGravity(t.getGravity());
            }
            Map props = new Map();
            props.Initialize();
            if (v.getTag() != null)
                for (String kv : v.getTag().toString().split(";")) {
                    int i = kv.indexOf('=');
                    if (i > 0)
                        props.Put(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
                }
            BA.invokeMethod(method(f.getType(), "_designercreateview"), cv, v,
                    AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), label), props);
        }
        return lv;
    }

    /** The parent's size: its set size, else its laid out size, else the screen's. */
    private static int size(int set, int laidOut, int screen) {
        return set > 0 ? set : laidOut > 0 ? laidOut : screen;
    }

    /** Gives v absolute params from its XML params within a parent of that size; nested FrameLayouts too. */
    private static void place(View v, int parentWidth, int parentHeight) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        ViewGroup.MarginLayoutParams m = lp instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(lp);
        int w = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? parentWidth - m.leftMargin - m.rightMargin : lp.width;
        int h = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? parentHeight - m.topMargin - m.bottomMargin : lp.height;
        if (w < 0 || h < 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(w < 0 ? parentWidth : w, w < 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h < 0 ? parentHeight : h, h < 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
            w = w < 0 ? v.getMeasuredWidth() : w;
            h = h < 0 ? v.getMeasuredHeight() : h;
        }
        ViewWrapper.placeAbsolute(v, m.leftMargin, m.topMargin, w, h);
        if (v instanceof FrameLayout)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                place(((ViewGroup) v).getChildAt(i), w, h);
    }

    /** The views with an id, by id name in lower case, in layout order. */
    private static void collect(View v, java.util.Map<String, View> named) {
        if (v.getId() != View.NO_ID)
            named.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(Locale.ROOT), v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), named);
    }

    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        return null;
    }

    private static Method method(Class<?> cls, String name) {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales every view's place and size for a screen larger than the designer's 320 x 480 dip base:
     * by 1 + rate * (relative growth of width + height); a screen at the base (or smaller) is left as is.
     */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double f = 1 + scaleRate * Math.max(0, (dm.widthPixels + dm.heightPixels) / dm.density / 800.0 - 1);
        if (f == 1)
            return;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> v = a.vw;
            v.setLeft((int) (v.getLeft() * f));
            v.setTop((int) (v.getTop() * f));
            v.setWidth((int) (v.getWidth() * f));
            v.setHeight((int) (v.getHeight() * f));
        }
    }
}
