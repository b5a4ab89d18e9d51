// Stand-in for the Basic4Android runtime's map: written from this app's callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** A LinkedHashMap: keys keep the order they were first put in. */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<>());
    }

    /** Returns the value the key had before (null when none). */
    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        return getObject().containsKey(key) ? getObject().get(key) : defaultValue;
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        Iterator<Object> it = getObject().keySet().iterator();
        for (int i = 0; i < index; i++)
            it.next();
        return it.next();
    }

    public Object GetValueAt(int index) {
        return getObject().get(GetKeyAt(index));
    }

    /** The keys, in order (a copy). */
    public List Keys() {
        return copy(getObject().keySet());
    }

    /** The values, in key order (a copy). */
    public List Values() {
        return copy(getObject().values());
    }

    private static List copy(java.util.Collection<Object> items) {
        List l = new List();
        l.setObject(new ArrayList<>(items));
        return l;
    }
}
