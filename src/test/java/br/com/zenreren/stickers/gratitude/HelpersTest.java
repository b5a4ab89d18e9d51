/*
 * Robolectric tests that boot the whole app through Host.start, then call helpers of funcoes and
 * xuiviewsutils on real views. They check sizes, colours, spans and list filling against worked
 * numbers. Each test starts from a fresh process, so statics set by another test are cleared
 * first.
 */
package br.com.zenreren.stickers.gratitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example3.customlistview;

/** The helpers the app holds and does not call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {

    private static BA started() throws Exception {
        // Waits until Page_Main shows a sticker list, then uses the activity's BA so the views get
        // a real context.
        return Host.start().get().activityBA;
    }

    private static <T extends AbsObjectWrapper<?>> T wrap(T w, Object view) {
        // Puts a raw Android object inside the given wrapper, so helpers that take wrappers can be
        // fed plain views and bitmaps.
        return AbsObjectWrapper.ConvertToWrapper(w, view);
    }

    /** funcoes: font scale, undoing it on labels and spinners of nested panels, screen diagonal, icon text. */
    @Test
    public void funcoesHelpers() throws Exception {
        BA ba = started();
        // The tree built below puts one label and the spinner straight in outer and a second label
        // inside inner, so the checks show that the scaling reaches nested panels.
        PanelWrapper outer = new PanelWrapper(), inner = new PanelWrapper();
        outer.Initialize(ba, "");
        inner.Initialize(ba, "");
        LabelWrapper top = new LabelWrapper(), nested = new LabelWrapper();
        top.Initialize(ba, "");
        nested.Initialize(ba, "");
        SpinnerWrapper spinner = new SpinnerWrapper();
        spinner.Initialize(ba, "");
        ((ViewGroup) outer.getObject()).addView(top.getObject());
        ((ViewGroup) outer.getObject()).addView(inner.getObject());
        ((ViewGroup) inner.getObject()).addView(nested.getObject());
        ((ViewGroup) outer.getObject()).addView(spinner.getObject());
        top.setTextSize(16);
        nested.setTextSize(16);
        spinner.setTextSize(16);
        funcoes._scalefontsinpanel(ba, outer);
        // At the default font scale of 1, the size stays at 16.
        assertEquals(16, top.getTextSize(), 0.01);
        RuntimeEnvironment.setFontScale(1.02f);
        assertEquals(1.02f, funcoes._getuserfontscale(ba), 0.001);
        // The sizes are set back to 16 so the second pass starts from a known value; the spinner
        // still holds 16 from before.
        top.setTextSize(16);
        nested.setTextSize(16);
        funcoes._scalefontsinpanel(ba, outer);
        // 16 / 1.02 is about 15.69, and the same value is expected for each of the three views.
        assertEquals(16 / 1.02, top.getTextSize(), 0.01);
        assertEquals(16 / 1.02, nested.getTextSize(), 0.01);
        assertEquals(16 / 1.02, spinner.getTextSize(), 0.01);

        // The test screen counts as 320 x 470 px at 160 dpi, which is 2 by 2.9375 inches and a
        // diagonal of about 3.55.
        assertEquals(Math.hypot(320 / 160.0, 470 / 160.0), funcoes._getscreendiagonalinches(ba), 0.001);

        // A count of 2.7 gives two icon characters, so the fraction is dropped.
        SpannableStringBuilder icons = funcoes._createicontext(ba, 2.7f, 0xff112233).getObject();
        assertEquals("\ue838\ue838", icons.toString());
        AbsoluteSizeSpan size = icons.getSpans(0, 2, AbsoluteSizeSpan.class)[0];
        assertEquals(21, size.getSize());
        assertEquals(0xff112233, icons.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());
        TypefaceSpan font = icons.getSpans(0, 2, TypefaceSpan.class)[0];
        assertSame(Common.Typeface.getMATERIALICONS(), font.getTypeface());
        // Both the size span and the font span must cover the whole text, from 0 to 2.
        for (Object span : new Object[]{size, font}) {
            assertEquals(0, icons.getSpanStart(span));
            assertEquals(2, icons.getSpanEnd(span));
        }
        assertEquals("", funcoes._createicontext(ba, 0, 0).getObject().toString());
    }

    /** A 300x400 px list filled by fillBottomSpace while empty and again after one item of that height. */
    private static customlistview list(BA ba, int itemHeight) throws Exception {
        // The frame is added to the activity content so the list is measured and laid out at 300 x
        // 400.
        FrameLayout frame = new FrameLayout(ba.context);
        ((ViewGroup) main.mostCurrent.findViewById(android.R.id.content)).addView(frame, 300, 400);
        customlistview clv = new customlistview();
        clv._initialize(ba, null, "clv");
        Map props = new Map();
        props.Initialize();
        clv._designercreateview(frame, (LabelWrapper) wrap(new LabelWrapper(), new TextView(ba.context)), props);
        // Called on an empty list it adds nothing, as the size check below shows.
        xuiviewsutils.fillBottomSpace(ba, clv, 0xff00ff00);
        assertEquals(0, clv._getsize());
        B4XViewWrapper item = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The item is 300 px wide and itemHeight tall, so the second fill sees that much space
        // already used.
        item.SetLayoutAnimated(0, 0, 0, 300, itemHeight);
        clv._add(item, 1);
        xuiviewsutils.fillBottomSpace(ba, clv, 0xff00ff00);
        return clv;
    }

    /** xuiviewsutils: label and round image view makers, bottom filler of a list, alpha, bitmap, haptics, text. */
    @Test
    public void xuiViewsUtils() throws Exception {
        BA ba = started();
        B4XViewWrapper label = xuiviewsutils.createLabel(ba);
        assertTrue(label.getObject() instanceof TextView);
        // A double value comes out as its number text, 12.5 as "12.5".
        xuiviewsutils.setViewText(ba, label, 12.5);
        assertEquals("12.5", label.getText());
        xuiviewsutils.setViewAlpha(ba, label, 0.25f);
        assertEquals(0.25f, label.getObject().getAlpha(), 0.001);
        xuiviewsutils.triggerHapticFeedback(ba, label);
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(label.getObject()).lastHapticFeedbackPerformed());

        b4ximageview round = xuiviewsutils.createRoundImageView(ba);
        // The image view sits inside a base view, so its width and oval background are checked on
        // that base.
        View base = (View) round._iv.getParent();
        assertEquals(Common.DipToCurrent(100), base.getLayoutParams().width);
        assertEquals(ImageView.ScaleType.FIT_CENTER, round._iv.getScaleType());
        GradientDrawable bg = (GradientDrawable) base.getBackground();
        assertEquals(GradientDrawable.OVAL, bg.getShape());
        assertEquals(0xffaaaaaa, bg.getColor().getDefaultColor());

        ImageView iv = new ImageView(ba.context);
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        xuiviewsutils.setImageBitmap(ba, wrap(new B4XViewWrapper(), iv),
                wrap(new B4XViewWrapper.B4XBitmapWrapper(), bmp));
        // The image view must show the very same Bitmap instance, stretched with FIT_XY.
        assertSame(bmp, ((BitmapDrawable) iv.getDrawable()).getBitmap());
        assertEquals(ImageView.ScaleType.FIT_XY, iv.getScaleType());

        // An item of 450 px overfills the 400 px list, so no filler is added and the size stays 1;
        // an item of 100 px leaves room, so a filler item makes 2.
        customlistview full = list(ba, 450), clv = list(ba, 100);
        assertEquals(1, full._getsize());
        assertEquals(2, clv._getsize());
        customlistview._clvitem filler = clv._getrawlistitem(1);
        View fill = ((ViewGroup) filler.Panel.getObject()).getChildAt(0);
        // The filler takes what is left: 400 - 100 - 3 dip, which is 297 px at density 1.
        assertEquals(400 - 100 - Common.DipToCurrent(3), fill.getLayoutParams().height);
        assertEquals(0xff00ff00, ((ColorDrawable) fill.getBackground()).getColor());
        // The list's scrollable content ends exactly at the filler's bottom.
        assertEquals(filler.Offset + fill.getLayoutParams().height, clv._sv.getScrollViewContentHeight());
    }
}
