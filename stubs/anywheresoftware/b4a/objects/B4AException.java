// Stand-in for the Basic4Android runtime's exception wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
    public String getMessage() {
        return getObject().getMessage();
    }
}
