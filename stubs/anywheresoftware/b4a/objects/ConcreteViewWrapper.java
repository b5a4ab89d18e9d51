// Stand-in for the Basic4Android runtime's wrapper of a view of any type: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
