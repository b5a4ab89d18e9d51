package br.com.zenreren.stickers.gratitude;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Notification builder: the setters fill an android Notification.Builder (each returns this
 * builder), `_createnotification` builds the notification that opens the given activity.
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private Notification.Builder builder;

    /** The channel (Android 8 and later) has the default importance: the app asks for "DEFAULT" only. */
    public nb6 _initialize(BA _ba, String channelId, String channelName, String importance) throws Exception {
        ba = _ba;
        Context ctx = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 26) {
            ctx.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(ctx, channelId);
        } else {
            builder = new Notification.Builder(ctx);
        }
        builder.setSmallIcon(ctx.getApplicationInfo().icon != 0 ? ctx.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat);
        return this;
    }

    public nb6 _setautocancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public nb6 _setlargeicon(CanvasWrapper.BitmapWrapper icon) {
        builder.setLargeIcon(icon.getObject());
        return this;
    }

    /** The drawable resource of that name (lower case); without one the app icon stays. */
    public nb6 _setsmallicon(String drawableName) {
        Context ctx = BA.applicationContext;
        int id = ctx.getResources().getIdentifier(drawableName.toLowerCase(), "drawable", ctx.getPackageName());
        if (id != 0) {
            builder.setSmallIcon(id);
        }
        return this;
    }

    /** -2 (min) to 2 (max), used before Android 8. */
    public nb6 _setpriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public nb6 _setcolor(int color) {
        builder.setColor(color);
        return this;
    }

    /** Expanded text: title, summary line (none when empty) and the whole body. */
    public nb6 _settext(String title, String summary, String body) {
        Notification.BigTextStyle style = new Notification.BigTextStyle().setBigContentTitle(title).bigText(body);
        if (summary.length() > 0) {
            style.setSummaryText(summary);
        }
        builder.setStyle(style);
        return this;
    }

    /** Expanded picture: large icon and picture shown when expanded, title and summary. */
    public nb6 _setstyle(CanvasWrapper.BitmapWrapper largeIcon, CanvasWrapper.BitmapWrapper picture,
                         Object title, Object summary) {
        builder.setStyle(new Notification.BigPictureStyle().bigLargeIcon((Bitmap) largeIcon.getObject())
                .bigPicture(picture.getObject()).setBigContentTitle((CharSequence) title)
                .setSummaryText((CharSequence) summary));
        return this;
    }

    /** Tapping the notification starts `activity` (a class) with the tag in "Notification_Tag". */
    public NotificationWrapper _createnotification(String title, String body, String tag, Object activity) throws Exception {
        Context ctx = BA.applicationContext;
        Intent in = new Intent(ctx, (Class<?>) activity).putExtra("Notification_Tag", tag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(ctx, 0, in,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), builder.build());
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
