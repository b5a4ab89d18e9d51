// Stand-in for the runtime's Firebase push messaging: written from this app's callers. No messaging
// service here: HandleIntent turns a received intent's extras into a message and raises
// <event>_MessageArrived; subscribed topics are only recorded.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
    public static class FirebaseMessageWrapper {
        /** Topics subscribed to in this process. */
        public static final Set<String> topics = new LinkedHashSet<>();
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase();
        }

        public void HandleIntent(Intent intent) {
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.setObject(intent.getExtras() != null ? intent.getExtras() : new Bundle());
            ba.raiseEvent(this, eventName + "_messagearrived", message);
        }

        public void SubscribeToTopic(String topic) {
            topics.add(topic);
            BA.Log("Subscribed to topic: " + topic);
        }
    }

    /** A received message: its data are the intent's extras. */
    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        @SuppressWarnings("deprecation")
        public Map GetData() {
            Map data = new Map();
            data.Initialize();
            for (String key : getObject().keySet()) data.Put(key, getObject().get(key));
            return data;
        }
    }
}
