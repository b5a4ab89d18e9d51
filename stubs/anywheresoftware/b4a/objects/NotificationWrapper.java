// Stand-in for the Basic4Android runtime's notification wrapper: written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A built android Notification, posted and cancelled by id through the NotificationManager. */
public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Notify(int id) {
        manager().notify(id, getObject());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }
}
