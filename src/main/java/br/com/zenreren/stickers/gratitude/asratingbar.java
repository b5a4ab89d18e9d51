/*
 * Builds a five-star rating view and keeps its value in sync with what the stars show.
 * `_designercreateview` fills a row with five equal-width images, and each one's click handler
 * calls `_setvalue` and then raises `<event>_RatingChange` on the callback's BA. `_setbitmaps`
 * stores the full and empty bitmaps, which `_fonttobitmap` can draw from an icon-font glyph.
 * `_setvalue` then repaints all five images from the stored value. `_initialize` must run before
 * `_designercreateview`, because `_class_globals` allocates the `_stars` array.
 */
package br.com.zenreren.stickers.gratitude;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Rating bar custom view: a row of five images, filled up to the value and empty after it. A tap
 * on image n sets the value to n and raises <event>_RatingChange(n) on the callback.
 */
public class asratingbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: the first instance to initialize loads the sub table and the others
	 * reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Object _callback = null;
	public String _eventname = "";
	public ImageView[] _stars = null;
	public Bitmap _full = null;
	public Bitmap _empty = null;
	public int _value = 0;

	/**
	 * The BA is created once per instance, but `_class_globals` runs on every call and resets
	 * every field, including the callback and the value.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.asratingbar");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		_class_globals();
	}

	public String _class_globals() throws Exception {
		_callback = null;
		_eventname = "";
		// The five slots stay null until `_designercreateview` fills them, and `_setvalue` skips
		// null slots, so it can run before the view exists.
		_stars = new ImageView[5];
		_full = null;
		_empty = null;
		_value = 0;
		return "";
	}

	public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
		innerInitialize(_ba);
		_callback = callback;
		_eventname = eventName;
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		ViewGroup b = (ViewGroup) base;
		LinearLayout row = new LinearLayout(b.getContext());
		for (int i = 0; i < 5; i++) {
			// `n` is fixed per image, from 1 to 5; tapping the third image sets the value to 3 and
			// raises the event with 3.
			final int n = i + 1;
			_stars[i] = new ImageView(b.getContext());
			_stars[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
			_stars[i].setOnClickListener(v -> {
				try {
					_setvalue(n);
					((B4AClass.ImplB4AClass) _callback).getBA().raiseEvent(this, _eventname + "_RatingChange", n);
				} catch (Exception e) {
					// `OnClickListener` cannot throw checked exceptions, so any failure in the sub
					// or the event is rethrown unchecked.
					throw new RuntimeException(e);
				}
			});
			// A width of 0 with weight 1 splits the row's width equally among the five images.
			row.addView(_stars[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		b.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Repaints the new images with any value and bitmaps set before the view was created.
		_setvalue(_value);
		return "";
	}

	/**
	 * Draws text (an icon font glyph: Material Icons when material, else FontAwesome) of size
	 * (dip) in color into a bitmap just big enough for it.
	 */
	public B4XViewWrapper.B4XBitmapWrapper _fonttobitmap(String text, boolean material, float size, int color) throws Exception {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(material ? Common.Typeface.getMATERIALICONS() : TypefaceWrapper.getFONTAWESOME());
		// The size is in dip and is scaled to pixels: size 20 at density 2 gives 40 px text.
		p.setTextSize(size * Common.Density);
		p.setColor(color);
		// Rounded up and kept at least 1, because `Bitmap.createBitmap` rejects a zero width or
		// height, for example for empty text.
		int w = Math.max(1, (int) Math.ceil(p.measureText(text)));
		int h = Math.max(1, (int) Math.ceil(p.descent() - p.ascent()));
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// Drawing at baseline `-ascent` (ascent is negative) puts the top of the glyph at the top
		// of the bitmap.
		new Canvas(bmp).drawText(text, 0, -p.ascent(), p);
		return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bmp);
	}

	public String _setbitmaps(B4XViewWrapper.B4XBitmapWrapper full, B4XViewWrapper.B4XBitmapWrapper empty) throws Exception {
		_full = (Bitmap) full.getObject();
		_empty = (Bitmap) empty.getObject();
		_setvalue(_value);
		return "";
	}

	/**
	 * Shows value filled images; raises no event.
	 */
	public String _setvalue(int value) throws Exception {
		_value = value;
		for (int i = 0; i < 5; i++) {
			if (_stars[i] != null) {
				// With value 3, indices 0 to 2 get the full bitmap and 3 to 4 the empty one; 0 or
				// less shows all empty, 5 or more all full.
				_stars[i].setImageBitmap(i < value ? _full : _empty);
			}
		}
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
