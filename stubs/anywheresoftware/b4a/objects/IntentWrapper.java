// Stand-in for the Basic4Android runtime's intent wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** An intent with that action and, when uri is not empty, that data uri. */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action));
        if (uri != null && uri.length() > 0)
            getObject().setData(Uri.parse(uri));
    }

    /** Puts the value with its own type (text, text array, parcelable such as a Uri, number...). */
    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof String)
            i.putExtra(name, (String) value);
        else if (value instanceof String[])
            i.putExtra(name, (String[]) value);
        else if (value instanceof Parcelable)
            i.putExtra(name, (Parcelable) value);
        else if (value instanceof CharSequence)
            i.putExtra(name, (CharSequence) value);
        else
            i.putExtra(name, (Serializable) value);
    }

    /** Sets the MIME type, keeping the data uri. */
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    /** "package/class" (an empty string clears the component). */
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    /** Replaces this intent with a chooser over it. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) {
        return getObject().getExtras().get(name);
    }

    public String ExtrasToString() {
        Bundle b = getObject().getExtras();
        if (b == null)
            return "no extras";
        b.keySet();
        return b.toString();
    }
}
