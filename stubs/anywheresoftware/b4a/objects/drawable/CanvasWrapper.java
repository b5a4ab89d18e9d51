// Stand-in for the Basic4Android runtime's canvas and bitmap wrappers: written from this app's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
    private Bitmap bitmap;
    private Canvas canvas;

    /**
     * Draws on the view: the view's background is drawn into a new bitmap of the view's size,
     * which becomes the view's background.
     */
    public void Initialize(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        int w = Math.max(1, p != null && p.width > 0 ? p.width : view.getWidth());
        int h = Math.max(1, p != null && p.height > 0 ? p.height : view.getHeight());
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, w, h);
            old.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** Width in pixels of text drawn with that typeface and size (sp, as a label's TextSize). */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                BA.applicationContext.getResources().getDisplayMetrics()));
        return paint.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the image file; a file that is no image leaves the wrapper not initialized. */
        public void Initialize(String dir, String fileName) throws Exception {
            setObject(decode(dir, fileName, 0, 0));
        }

        /** Loads the image subsampled by a power of two while it stays at least width x height. */
        public void InitializeSample(String dir, String fileName, int width, int height) throws Exception {
            setObject(decode(dir, fileName, width, height));
        }

        /** Loads the image resized to width x height (fitting inside it with keepAspectRatio). */
        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
            Bitmap b = decode(dir, fileName, width, height);
            setObject(b == null ? null : resize(b, width, height, keepAspectRatio));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        /** Writes the image (quality 0-100, format JPEG/PNG/WEBP) to the stream, which stays open. */
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws Exception {
            getObject().compress(format, quality, out);
            out.flush();
        }

        static Bitmap decode(String dir, String fileName, int width, int height) throws Exception {
            BitmapFactory.Options o = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                o.inJustDecodeBounds = true;
                try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                    BitmapFactory.decodeStream(in, null, o);
                }
                int sample = 1;
                while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
                    sample *= 2;
                o = new BitmapFactory.Options();
                o.inSampleSize = sample;
            }
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                return BitmapFactory.decodeStream(in, null, o);
            }
        }

        protected static Bitmap resize(Bitmap b, int width, int height, boolean keepAspectRatio) {
            if (keepAspectRatio) {
                float r = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
                width = Math.round(b.getWidth() * r);
                height = Math.round(b.getHeight() * r);
            }
            return Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true);
        }
    }
}
