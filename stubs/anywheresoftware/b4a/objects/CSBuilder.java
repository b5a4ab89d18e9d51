// Stand-in for the Basic4Android runtime's styled text builder: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Builds a SpannableStringBuilder. Each style call opens a span at the current end of the text;
 * Pop closes the most recently opened one over the text appended since, PopAll closes them all.
 */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object> spans = new ArrayList<>();
    private final ArrayList<Integer> starts = new ArrayList<>();

    /** Starts a new, empty text (with no open span). */
    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        spans.clear();
        starts.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    private CSBuilder open(Object span) {
        spans.add(span);
        starts.add(getObject().length());
        return this;
    }

    public CSBuilder Pop() {
        Object span = spans.remove(spans.size() - 1);
        int start = starts.remove(starts.size() - 1), end = getObject().length();
        if (end > start)
            getObject().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder PopAll() {
        while (!spans.isEmpty())
            Pop();
        return this;
    }

    public CSBuilder Bold() {
        return open(new StyleSpan(android.graphics.Typeface.BOLD));
    }

    public CSBuilder Color(int color) {
        return open(new ForegroundColorSpan(color));
    }

    /** Text size in dip. */
    public CSBuilder Size(int size) {
        return open(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Typeface(android.graphics.Typeface typeface) {
        return open(new TypefaceSpan(typeface));
    }

    public CSBuilder Alignment(Layout.Alignment alignment) {
        return open(new AlignmentSpan.Standard(alignment));
    }

    /** Moves the text's baseline by shift pixels (negative: up). */
    public CSBuilder VerticalAlign(final int shift) {
        return open(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.baselineShift += shift;
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.baselineShift += shift;
            }
        });
    }

    /** Appends the bitmap drawn width x height pixels, aligned with the line's bottom or baseline. */
    public CSBuilder Image(Bitmap bitmap, int width, int height, boolean alignBottom) {
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmap);
        d.setBounds(0, 0, width, height);
        int start = getObject().length();
        getObject().append("\uFFFC");
        getObject().setSpan(new ImageSpan(d, alignBottom ? ImageSpan.ALIGN_BOTTOM : ImageSpan.ALIGN_BASELINE),
                start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
