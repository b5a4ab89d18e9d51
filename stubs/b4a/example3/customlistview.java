// Stand-in for the runtime's custom list view: written from this app's callers. A custom view on the
// designer's base panel: a vertical ScrollView holding a panel of item panels placed one under the
// other. A tap on an item raises <event>_ItemClick(index, value); scrolling raises
// <event>_VisibleRangeChanged(first, last) when the visible items change.
package b4a.example3;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static class _clvitem {
        public int Offset;
        public B4XViewWrapper Panel;
        public Object Value;
    }

    public B4XViewWrapper _sv;
    public LabelWrapper _designerlabel;
    private BA callBA;
    private String eventName;
    private FrameLayout base, items;
    private final ArrayList<_clvitem> list = new ArrayList<>();
    private int dividerSize, first = -1, last = -1;

    public String _initialize(BA ba, Object callback, String eventName) {
        // The callback argument is ignored in this stub. ItemClick and VisibleRangeChanged are
        // raised on this BA. The xCustomListView class instead calls its subs on the callback
        // object given here.
        callBA = ba;
        this.eventName = eventName.toLowerCase();
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        this.base = (FrameLayout) base;
        _designerlabel = lbl;
        dividerSize = Common.DipToCurrent((int) BA.ObjectToNumber(props.GetDefault("DividerHeight", 2)));
        ScrollView sv = new ScrollView(this.base.getContext());
        items = new FrameLayout(sv.getContext());
        sv.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> visibleRange());
        this.base.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        return "";
    }

    public B4XViewWrapper _asview() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    public B4XViewWrapper _getbase() {
        return _asview();
    }

    /** Adds pnl (keeping its own left and size) in a new item panel as wide as the list, below the last item. */
    public String _add(B4XViewWrapper pnl, Object value) {
        View v = (View) pnl.getObject();
        int height = pnl.getHeight();
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        FrameLayout panel = new FrameLayout(base.getContext());
        panel.addView(v);
        _clvitem item = new _clvitem();
        item.Offset = items.getLayoutParams().height;
        item.Panel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel);
        item.Value = value;
        list.add(item);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(_asview().getWidth(), height, Gravity.TOP | Gravity.LEFT);
        lp.topMargin = item.Offset;
        items.addView(panel, lp);
        items.getLayoutParams().height = item.Offset + height + dividerSize;
        items.requestLayout();
        panel.setOnClickListener(x -> callBA.raiseEvent(this, eventName + "_itemclick", list.indexOf(item), item.Value));
        return "";
    }

    /** An item holding one label with the designer label's text style. */
    public String _addtextitem(Object text, Object value) {
        TextView model = _designerlabel.getObject(), tv = new TextView(base.getContext());
        int pad = Common.DipToCurrent(12), width = _asview().getWidth();
        tv.setText((CharSequence) text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.getTextSize());
        tv.setTextColor(model.getTextColors());
        tv.setTypeface(model.getTypeface());
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv.setPadding(pad, pad, pad, pad);
        tv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        tv.setLayoutParams(new FrameLayout.LayoutParams(width, tv.getMeasuredHeight(), Gravity.TOP | Gravity.LEFT));
        return _add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), tv), value);
    }

    public int _getsize() {
        return list.size();
    }

    public Object _getvalue(int index) {
        return list.get(index).Value;
    }

    public _clvitem _getrawlistitem(int index) {
        return list.get(index);
    }

    public float _getdividersize() {
        return dividerSize;
    }

    /** The index of the item holding view, or -1. */
    public int _getitemfromview(B4XViewWrapper view) {
        View v = (View) view.getObject();
        while (v.getParent() != null && v.getParent() != items) v = (View) v.getParent();
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).Panel.getObject() == v) return i;
        return -1;
    }

    public String _jumptoitem(int index) {
        ((ScrollView) _sv.getObject()).scrollTo(0, list.get(index).Offset);
        return "";
    }

    private void visibleRange() {
        int top = ((ScrollView) _sv.getObject()).getScrollY(), bottom = top + _asview().getHeight(), f = -1, l = -1;
        for (int i = 0; i < list.size(); i++) {
            _clvitem item = list.get(i);
            if (item.Offset + item.Panel.getHeight() > top && item.Offset < bottom) {
                if (f < 0) f = i;
                l = i;
            }
        }
        if (f < 0 || (f == first && l == last)) return;
        first = f;
        last = l;
        callBA.raiseEvent(this, eventName + "_visiblerangechanged", f, l);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
