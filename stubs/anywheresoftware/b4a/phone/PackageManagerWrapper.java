// Stand-in for the Basic4Android runtime's PackageManager wrapper: written from this app's callers.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    /** The activities that can handle intent, as "package/activity class" texts. */
    public List QueryIntentActivities(Intent intent) {
        List l = new List();
        l.Initialize();
        for (ResolveInfo r : pm().queryIntentActivities(intent, 0))
            l.Add(r.activityInfo.packageName + "/" + r.activityInfo.name);
        return l;
    }

    /** The launch intent of an installed app (not initialized when there is none). */
    public IntentWrapper GetApplicationIntent(String packageName) {
        return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), pm().getLaunchIntentForPackage(packageName));
    }

    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }
}
