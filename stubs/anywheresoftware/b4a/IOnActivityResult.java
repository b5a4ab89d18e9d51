// Stand-in for the Basic4Android runtime's activity-result callback: written from this app's callers.
package anywheresoftware.b4a;

import android.content.Intent;

/** Receives the result of BA.startActivityForResult. */
public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
