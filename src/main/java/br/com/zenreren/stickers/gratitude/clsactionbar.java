package br.com.zenreren.stickers.gratitude;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The pages' own action bar: a panel across the top of its host panel holding a title label and
 * icon buttons placed from the left, each square with the bar's height.
 */
public class clsactionbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public FrameLayout _bar = null;
	public LabelWrapper _lbtitle = null;
	public ConcreteViewWrapper _btnclose = null;
	public Object _callback = null;
	public int _height = 0;
	public int _buttons = 0;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.clsactionbar");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		_class_globals();
	}

	public String _class_globals() throws Exception {
		_bar = null;
		_lbtitle = new LabelWrapper();
		_btnclose = new ConcreteViewWrapper();
		_callback = null;
		_height = 0;
		_buttons = 0;
		return "";
	}

	/**
	 * Builds the bar in parent with the given height; button events are raised on callback. The
	 * three flags are kept by the callers' calls and change nothing here.
	 */
	public String _initialize(BA _ba, PanelWrapper parent, boolean showTitle, boolean showButtons, int height, boolean shadow, Object callback) throws Exception {
		innerInitialize(_ba);
		_callback = callback;
		_height = height;
		ViewGroup host = (ViewGroup) parent.getObject();
		int w = ViewGroup.LayoutParams.MATCH_PARENT;
		_bar = new FrameLayout(host.getContext());
		host.addView(_bar, new FrameLayout.LayoutParams(w, height, Gravity.TOP | Gravity.LEFT));
		TextView tv = new TextView(host.getContext());
		tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		tv.setSingleLine(true);
		_bar.addView(tv, new FrameLayout.LayoutParams(w, height, Gravity.TOP | Gravity.LEFT));
		_lbtitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), tv);
		return "";
	}

	/**
	 * Adds an icon button after the ones already there. A tap raises eventName(bar, button) on the
	 * callback. The first button is the one _getbtnclose returns.
	 */
	public ConcreteViewWrapper _addbutton(Bitmap icon, String text, byte gravity, short position, String eventName, String tag, int color) throws Exception {
		ImageView iv = new ImageView(_bar.getContext());
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iv.setPadding(_height / 4, _height / 4, _height / 4, _height / 4);
		iv.setImageBitmap(icon);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(_height, _height, Gravity.TOP | Gravity.LEFT);
		lp.leftMargin = _buttons++ * _height;
		_bar.addView(iv, lp);
		final ConcreteViewWrapper btn = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), iv);
		if (_buttons == 1) {
			_btnclose = btn;
		}
		iv.setOnClickListener(v -> {
			try {
				((B4AClass.ImplB4AClass) _callback).getBA().raiseEvent(this, eventName, this, btn);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return btn;
	}

	public PanelWrapper _getpanel() throws Exception {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _bar);
	}

	public ConcreteViewWrapper _getbtnclose() throws Exception {
		return _btnclose;
	}

	public String _setbackground(Drawable d) throws Exception {
		_bar.setBackground(d);
		return "";
	}

	/**
	 * Replaces the icon of a button that _addbutton returned.
	 */
	public void setIcon(ConcreteViewWrapper button, Bitmap icon) throws Exception {
		((ImageView) button.getObject()).setImageBitmap(icon);
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
