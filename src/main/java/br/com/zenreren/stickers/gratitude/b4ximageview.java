package br.com.zenreren.stickers.gratitude;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Image custom view: an ImageView filling its base panel. Designer props: ResizeMode (FIT or
 * FILL_NO_DISTORTIONS, the two the app uses), Round (oval clip), CornersRadius (dip), BackgroundColor.
 */
public class b4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public ImageView _iv = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.b4ximageview");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		_class_globals();
	}

	public String _class_globals() throws Exception {
		_iv = null;
		return "";
	}

	public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
		innerInitialize(_ba);
		return "";
	}

	/**
	 * Prop values come as typed values or, from a layout tag, as text ("true", "0xffaaaaaa").
	 */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		ViewGroup b = (ViewGroup) base;
		_iv = new ImageView(b.getContext());
		String mode = String.valueOf(props.GetDefault("ResizeMode", "FIT"));
		_iv.setScaleType(mode.equals("FILL_NO_DISTORTIONS") ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(number(props.GetDefault("BackgroundColor", 0)));
		if (Boolean.parseBoolean(String.valueOf(props.GetDefault("Round", false)))) {
			bg.setShape(GradientDrawable.OVAL);
		} else {
			bg.setCornerRadius(Common.DipToCurrent(number(props.GetDefault("CornersRadius", 0))));
		}
		b.setBackground(bg);
		// The base is clipped to its background's outline, so the image takes its round shape.
		b.setClipToOutline(true);
		b.addView(_iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	private static int number(Object o) {
		return o instanceof Number ? ((Number) o).intValue() : (int) (long) Long.decode(String.valueOf(o).trim());
	}

	public String _setbitmap(B4XViewWrapper.B4XBitmapWrapper bmp) throws Exception {
		_iv.setImageBitmap((Bitmap) bmp.getObject());
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
