package br.com.zenreren.stickers.gratitude;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Static layout helpers used by the sticker page: each places a view from edges given in pixels.
 */
public class scalexy {
	/**
	 * Puts v between two vertical edges: its top becomes top and its height bottom - top.
	 */
	public static String _setposition(BA ba, ConcreteViewWrapper v, int top, int bottom) throws Exception {
		v.setTop(top);
		v.setHeight(bottom - top);
		return "";
	}

	public static String _setheight(BA ba, ConcreteViewWrapper v, int height) throws Exception {
		v.setHeight(height);
		return "";
	}

	/**
	 * The view's height as laid out now (after the placing above). A view at top 0 ends there.
	 */
	public static int _getscaledheight(BA ba, ConcreteViewWrapper v) throws Exception {
		return v.getHeight();
	}

	/**
	 * v takes the horizontal extent of a and the vertical extent of b. Where v sits inside a (or
	 * b), that panel's own edges are 0, so the story card fills its back panel.
	 */
	public static String _setbounds(BA ba, ConcreteViewWrapper v, ConcreteViewWrapper a, ConcreteViewWrapper b) throws Exception {
		Object p = ((View) v.getObject()).getParent();
		v.SetLayout(p == a.getObject() ? 0 : a.getLeft(), p == b.getObject() ? 0 : b.getTop(), a.getWidth(), b.getHeight());
		return "";
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
