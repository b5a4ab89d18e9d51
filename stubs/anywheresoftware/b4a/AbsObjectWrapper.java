// Stand-in for the Basic4Android runtime's object wrapper base: written from this app's callers.
package anywheresoftware.b4a;

/** Holds one object; the wrapper types of the runtime extend it. */
public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts o (or, when o is itself a wrapper, the object it holds) into w. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <W extends AbsObjectWrapper> W ConvertToWrapper(W w, Object o) {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper) o).getObjectOrNull();
        w.setObject(o);
        return w;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
