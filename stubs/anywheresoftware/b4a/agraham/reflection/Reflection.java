// Stand-in for the Basic4Android runtime's Reflection library: written from this app's callers.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Calls methods and reads fields of Target by name. Argument types are class names, where
 * "java.lang.int", "java.lang.float"... name the primitive types; text arguments are converted to them.
 */
public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(method, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] t = classes(types);
        Method m = Target.getClass().getMethod(method, t);
        m.setAccessible(true);
        return BA.invokeMethod(m, Target, convert(t, args));
    }

    public Object GetField(String field) throws Exception {
        Field f;
        try {
            f = Target.getClass().getField(field);
        } catch (NoSuchFieldException e) {
            f = Target.getClass().getDeclaredField(field);
        }
        f.setAccessible(true);
        return f.get(Target);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        Class<?>[] t = classes(types);
        return Class.forName(className).getConstructor(t).newInstance(convert(t, args));
    }

    private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
        Class<?>[] c = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            switch (types[i].replace("java.lang.", "")) {
                case "int": c[i] = int.class; break;
                case "long": c[i] = long.class; break;
                case "float": c[i] = float.class; break;
                case "double": c[i] = double.class; break;
                case "boolean": c[i] = boolean.class; break;
                case "short": c[i] = short.class; break;
                case "byte": c[i] = byte.class; break;
                default: c[i] = Class.forName(types[i]);
            }
        return c;
    }

    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] a = new Object[args.length];
        for (int i = 0; i < a.length; i++)
            a[i] = JavaObject.coerce(types[i], args[i]);
        return a;
    }
}
