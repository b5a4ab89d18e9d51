package br.com.zenreren.stickers.gratitude;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Side menu: a left panel shown over the parent, above a dark overlay. Opening and closing
 * raise <event>_DrawerOpened / <event>_DrawerClosed on the callback; a tap on the overlay closes it.
 */
public class b4xdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Object _callback = null;
	public String _eventname = "";
	public View _overlay = null;
	public FrameLayout _left = null;
	public boolean _leftopen = false;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.b4xdrawer");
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
		_overlay = null;
		_left = null;
		_leftopen = false;
		return "";
	}

	/**
	 * Adds the overlay and the (closed) left panel, width pixels wide, on top of parent's views.
	 */
	public String _initialize(BA _ba, Object callback, String eventName, B4XViewWrapper parent, int width) throws Exception {
		innerInitialize(_ba);
		_callback = callback;
		_eventname = eventName;
		ViewGroup pv = (ViewGroup) parent.getObject();
		_overlay = new View(pv.getContext());
		_overlay.setBackgroundColor(0x99000000);
		_overlay.setVisibility(View.GONE);
		_overlay.setOnClickListener(v -> {
			try {
				_setleftopen(false);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		pv.addView(_overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		_left = new FrameLayout(pv.getContext());
		_left.setBackgroundColor(Color.WHITE);
		// Touches on the open panel stay in it instead of reaching the views below.
		_left.setClickable(true);
		_left.setVisibility(View.INVISIBLE);
		int h = parent.getHeight();
		pv.addView(_left, new FrameLayout.LayoutParams(width, h > 0 ? h : ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
		return "";
	}

	public B4XViewWrapper _getleftpanel() throws Exception {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _left);
	}

	public boolean _getleftopen() throws Exception {
		return _leftopen;
	}

	/**
	 * Shows or hides the panel and the overlay at once (no animation, so the state is settled when
	 * this returns) and raises the matching event.
	 */
	public String _setleftopen(boolean open) throws Exception {
		if (open == _leftopen) {
			return "";
		}
		_leftopen = open;
		_overlay.setVisibility(open ? View.VISIBLE : View.GONE);
		_left.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
		((B4AClass.ImplB4AClass) _callback).getBA().raiseEvent(this, _eventname + (open ? "_DrawerOpened" : "_DrawerClosed"));
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
