package br.com.zenreren.stickers.gratitude;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Scrolling grid of image cells over a panel: columns per row, spacing between cells, cells of the
 * item colour with rounded corners. A tap on a cell raises grid_ItemClick(cell, index) on the
 * callback, index being the value given to _additem.
 */
public class grid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Object _callback = null;
	public FrameLayout _content = null;
	public int _columns = 0;
	public int _spacing = 0;
	public int _itemcolor = 0;
	public int _radius = 0;
	public int _cellwidth = 0;
	public int _count = 0;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.grid");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		_class_globals();
	}

	public String _class_globals() throws Exception {
		_callback = null;
		_content = null;
		_columns = 0;
		_spacing = 0;
		_itemcolor = 0;
		_radius = 0;
		_cellwidth = 0;
		_count = 0;
		return "";
	}

	/**
	 * Adds an empty scrolling grid filling parent, with square cells (what the one caller asks for).
	 * Its items have no text, so textSize and textColor go unused.
	 */
	public String _initialize(BA _ba, Object callback, PanelWrapper parent, int columns, int spacing, float textSize, int textColor, int itemColor, int radius, boolean square) throws Exception {
		innerInitialize(_ba);
		_callback = callback;
		_columns = columns;
		_spacing = spacing;
		_itemcolor = itemColor;
		_radius = radius;
		_cellwidth = (parent.getWidth() - spacing * (columns + 1)) / columns;
		ViewGroup pv = (ViewGroup) parent.getObject();
		ScrollView sv = new ScrollView(pv.getContext());
		_content = new FrameLayout(pv.getContext());
		_content.setPadding(0, 0, 0, spacing);
		sv.addView(_content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		pv.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	/**
	 * Adds a cell showing bmp in the next free place, row by row.
	 */
	public String _additem(int index, String title, String subtitle, CanvasWrapper.BitmapWrapper bmp) throws Exception {
		FrameLayout cell = new FrameLayout(_content.getContext());
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(_itemcolor);
		bg.setCornerRadius(_radius);
		cell.setBackground(bg);
		ImageView iv = new ImageView(cell.getContext());
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iv.setImageBitmap((Bitmap) bmp.getObject());
		cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(_cellwidth, _cellwidth, Gravity.TOP | Gravity.LEFT);
		lp.leftMargin = _spacing + (_count % _columns) * (_cellwidth + _spacing);
		lp.topMargin = _spacing + (_count / _columns) * (_cellwidth + _spacing);
		_content.addView(cell, lp);
		_count++;
		final ConcreteViewWrapper cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), cell);
		cell.setOnClickListener(v -> {
			try {
				((B4AClass.ImplB4AClass) _callback).getBA().raiseEvent(this, "grid_ItemClick", cv, index);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return "";
	}

	public String _clear() throws Exception {
		_content.removeAllViews();
		_count = 0;
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
