package br.com.zenreren.stickers.gratitude;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A dialog drawn inside the page: a dark overlay over the parent and, centred on it, a box with the
 * given content panel.
 */
public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public String _title = "";
	public int _bordercornersradius = 0;
	public int _borderwidth = 0;
	public ViewGroup _parent = null;
	public FrameLayout _overlay = null;
	public BA.ResumableSub _rs = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.b4xdialog");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		_class_globals();
	}

	public String _class_globals() throws Exception {
		_title = "";
		_bordercornersradius = Common.DipToCurrent(2);
		_borderwidth = Common.DipToCurrent(1);
		_parent = null;
		_overlay = null;
		_rs = null;
		return "";
	}

	public String _initialize(BA _ba, B4XViewWrapper parent) throws Exception {
		innerInitialize(_ba);
		_parent = (ViewGroup) parent.getObject();
		return "";
	}

	/**
	 * Shows content (sized as it is) in a box over the overlay; the title and the buttons are left out,
	 * as the caller gives them empty. The returned sub completes with the DialogResponse given to _close.
	 */
	public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, Object yes, Object no, Object cancel) throws Exception {
		Context c = _parent.getContext();
		FrameLayout box = new FrameLayout(c);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.WHITE);
		bg.setCornerRadius(_bordercornersradius);
		bg.setStroke(_borderwidth, Color.GRAY);
		box.setBackground(bg);
		box.setClipToOutline(true);
		View cv = (View) content.getObject();
		if (cv.getParent() != null) {
			((ViewGroup) cv.getParent()).removeView(cv);
		}
		box.addView(cv, new FrameLayout.LayoutParams(content.getWidth(), content.getHeight()));
		_overlay = new FrameLayout(c);
		_overlay.setBackgroundColor(0x99000000);
		// The overlay takes every touch outside the box, so the page below stays still.
		_overlay.setClickable(true);
		_overlay.addView(box, new FrameLayout.LayoutParams(content.getWidth(), content.getHeight(), Gravity.CENTER));
		_parent.addView(_overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		_rs = new ResumableSub_ShowCustom();
		_rs.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rs);
	}

	/**
	 * Removes the dialog and completes the sub of _showcustom with result. False when no dialog is
	 * shown.
	 */
	public boolean _close(int result) throws Exception {
		if (_overlay == null) {
			return false;
		}
		_parent.removeView(_overlay);
		_overlay = null;
		BA.ResumableSub rs = _rs;
		_rs = null;
		Common.ReturnFromResumableSub(rs, result);
		return true;
	}

	public boolean _getvisible() throws Exception {
		return _overlay != null;
	}

	/**
	 * The sub _showcustom returns: it has nothing to run, _close completes it.
	 */
	public static class ResumableSub_ShowCustom extends BA.ResumableSub {
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
		}
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
