// Stand-in for the Basic4Android runtime's permissions helper: written from this app's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /**
     * The app's own folder on external storage (no permission needed), with that subfolder
     * created; the internal files folder when there is no external storage.
     */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (dir == null)
            dir = BA.applicationContext.getFilesDir();
        dir = new java.io.File(dir, subFolder);
        dir.mkdirs();
        return dir.toString();
    }
}
