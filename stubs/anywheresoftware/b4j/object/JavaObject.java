// Stand-in for the Basic4Android runtime's JavaObject (reflection helper): written from this app's callers.
package anywheresoftware.b4j.object;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Calls methods of any object (or, after InitializeStatic, static methods of a class) by name. */
public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** The activity (or, without one, the module's context). */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : ba.context);
        return this;
    }

    /** Runs the public method named name whose parameters take args (null: no arguments). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Object[] a = args == null ? new Object[0] : args;
        Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
        for (Method m : cls.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!m.getName().equals(name) || p.length != a.length)
                continue;
            Object[] converted = new Object[a.length];
            boolean fits = true;
            for (int i = 0; i < a.length && fits; i++) {
                converted[i] = coerce(p[i], a[i]);
                fits = converted[i] == null ? !p[i].isPrimitive() : box(p[i]).isInstance(converted[i]);
            }
            if (fits) {
                m.setAccessible(true);
                return BA.invokeMethod(m, o instanceof Class ? null : o, converted);
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name + " (" + a.length + " arguments)");
    }

    /**
     * An object of the interface interfaceName whose calls raise "(eventName)_event"(methodName, args) on
     * ba, answering what the sub returns (defaultValue when it returns nothing).
     */
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultValue) throws ClassNotFoundException {
        Class<?> itf = Class.forName(interfaceName);
        String event = eventName.toLowerCase() + "_event";
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                if (m.getName().equals("equals"))
                    return proxy == args[0];
                return m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : event + " proxy";
            }
            Object r = ba.raiseEvent(proxy, event, m.getName(), args);
            return m.getReturnType() == void.class ? null : r != null ? r : defaultValue;
        });
    }

    /** The wrapper class of a primitive type (the type itself otherwise). */
    private static Class<?> box(Class<?> type) {
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
    }

    /** value as the primitive type when it is a number (or numeric text) of another kind; else value. */
    public static Object coerce(Class<?> type, Object value) {
        if (!type.isPrimitive() || value == null || box(type).isInstance(value)
                || !(value instanceof Number || value instanceof String))
            return value;
        if (type == boolean.class)
            return Boolean.parseBoolean(value.toString());
        double d = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
        if (type == int.class) return (int) d;
        if (type == long.class) return value instanceof Long ? value : (long) d;
        if (type == float.class) return (float) d;
        if (type == double.class) return d;
        if (type == short.class) return (short) d;
        if (type == byte.class) return (byte) d;
        return value;
    }
}
