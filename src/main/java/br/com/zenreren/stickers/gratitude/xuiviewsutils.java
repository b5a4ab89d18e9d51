/*
 * Static view helpers that create labels and round image views, fill the empty space below a
 * list's last item, and set alpha, bitmaps, text or haptic feedback on a wrapped view. Several
 * helpers reach native view methods by wrapping the underlying object in JavaObject. The shared
 * xui object is created by _process_globals, which must run before fillBottomSpace reads it.
 */
package br.com.zenreren.stickers.gratitude;

import android.view.HapticFeedbackConstants;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
	/**
	 * Created in _process_globals; fillBottomSpace calls getIsB4J on it.
	 */
	public static B4XViewWrapper.XUI xui;
	public static boolean _initialized;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public historico _historico = null;
	public assinatura _assinatura = null;
	public firebasemessaging _firebasemessaging = null;
	public funcoes _funcoes = null;
	public msgerro _msgerro = null;
	public scalexy _scalexy = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * The label is initialised with an empty event name and its native object is rewrapped as a
	 * B4XViewWrapper.
	 */
	public static B4XViewWrapper createLabel(BA ba) throws Exception {
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(ba, "");
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
	}

	public static b4ximageview createRoundImageView(BA ba) throws Exception {
		b4ximageview riv = new b4ximageview();
		riv._initialize(ba, Common.Null, "");
		// Uses the process-level BA when one exists, otherwise the given one.
		B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
		p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(100), Common.DipToCurrent(100));
		// The view is laid out in a 100x100 dip panel with a null label. It is round, fits its
		// image, has an opaque grey background and has no corner radius.
		riv._designercreateview(p.getObject(), (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Null))),
				Common.createMap(new Object[] {"Round", (Object)(Common.True), "ResizeMode", "FIT", "BackgroundColor" , (int)(0xffaaaaaa), "CornersRadius", 0}));
		return riv;
	}

	/**
	 * Appends a filler panel when the last item ends above the list's bottom; an empty list
	 * returns at once. With a view height of 800 and the last item ending at 600, the filler is
	 * 200 minus 3 dip high.
	 */
	public static String fillBottomSpace(BA ba, customlistview clv, int color) throws Exception {
		if (clv._getsize() == 0) {
			return "";
		}
		customlistview._clvitem item = clv._getrawlistitem(clv._getsize() - 1);
		int bottomY = item.Offset + item.Panel.getHeight();
		if (bottomY < clv._asview().getHeight()) {
			B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba.processBA != null ? ba.processBA : ba, "stub");
			p.setColor(color);
			int h = clv._asview().getHeight() - item.Offset - item.Panel.getHeight() - Common.DipToCurrent(3);
			if (xui.getIsB4J()) {
				h += 5;
			}
			p.SetLayoutAnimated(0, 0, 0, clv._asview().getWidth(), h);
			clv._add(p, "");
			// Takes one divider size off the content height after the filler is added.
			clv._sv.setScrollViewContentHeight((int) (clv._sv.getScrollViewContentHeight() - clv._getdividersize() ));
		}
		return "";
	}

	public static String setViewAlpha(BA ba, B4XViewWrapper v, float alpha) throws Exception {
		JavaObject jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), v.getObject());
		// Calls the native setAlpha directly through reflection.
		jo.RunMethod("setAlpha", new Object[] {alpha });
		return "";
	}

	public static String setImageBitmap(BA ba, B4XViewWrapper v, B4XViewWrapper.B4XBitmapWrapper bmp) throws Exception {
		v.SetBitmap(bmp.getObject());
		ImageViewWrapper ivw = (ImageViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (v.getObject()));
		// FILL gravity stretches the bitmap to the view's bounds.
		ivw.setGravity(Gravity.FILL);
		return "";
	}

	public static String triggerHapticFeedback(BA ba, B4XViewWrapper v) throws Exception {
		// Calls _initialize first, which only sets the _initialized flag.
		_initialize(ba);
		JavaObject jv = (JavaObject) AbsObjectWrapper.ConvertToWrapper
		(new JavaObject(), v.getObject());
		jv.RunMethod("performHapticFeedback", new Object[] {HapticFeedbackConstants.VIRTUAL_KEY});
		return "";
	}

	public static String setViewText(BA ba, B4XViewWrapper v, Object text) throws Exception {
		v.setText(BA.ObjectToCharSequence(text));
		return "";
	}
	/**
	 * Idempotent: after the first call the flag stays true until _process_globals resets it.
	 */
	public static String  _initialize(BA ba) throws Exception {
		if (_initialized)
			return "";
		_initialized = true;
		return "";
	}
	public static String  _process_globals() throws Exception {
		_initialized = false;
		xui = new B4XViewWrapper.XUI();
		return "";
	}
}
