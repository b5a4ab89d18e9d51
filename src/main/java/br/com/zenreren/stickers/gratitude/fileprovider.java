/*
 * Exposes the app's shared files folder to other apps through content URIs. `sharedFolder`
 * resolves and creates the "shared" folder under the app's files directory. `_initialize` stores
 * its path in `_storagedir`, and `_createuri` builds a URI with the "<package>.provider" authority
 * and the encoded file name. The nested Provider maps the last path segment of a URI back to a
 * file in the same folder and serves it: opened read only, typed by its extension, and described
 * by a one-row name and size cursor. Its insert, delete and update calls change nothing.
 */
package br.com.zenreren.stickers.gratitude;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shares files of the folder `_storagedir` with other apps: `_createuri` gives a content:// uri
 * served (read only) by the nested Provider, registered in the manifest with the authority
 * "<package>.provider". The share intents grant the reader access to it.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _storagedir = "";

    static File sharedFolder(Context context) {
        // Called on every lookup; `mkdirs` creates the folder when it is missing and leaves an
        // existing one untouched.
        File dir = new File(context.getFilesDir(), "shared");
        dir.mkdirs();
        return dir;
    }

    public String _initialize(BA _ba) throws Exception {
        ba = _ba;
        _storagedir = sharedFolder(BA.applicationContext).getAbsolutePath();
        return "";
    }

    public Object _createuri(String fileName) throws Exception {
        // Encoding keeps the name as one path segment: "a b.png" becomes "a%20b.png", and
        // `getLastPathSegment` decodes it back to "a b.png".
        return Uri.parse("content://" + BA.applicationContext.getPackageName() + ".provider/" + Uri.encode(fileName));
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /** Serves the files of the shared folder; only the last path segment names the file. */
    public static class Provider extends ContentProvider {
        private File file(Uri uri) {
            // `getName` keeps only the part after the last separator, so the file is always looked
            // up directly in the shared folder.
            return new File(sharedFolder(getContext()), new File(uri.getLastPathSegment()).getName());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The requested mode is ignored and the file is always opened read only; a missing
            // file makes `open` throw `FileNotFoundException`.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.getLastPathSegment());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            // An extension the MIME map does not know falls back to a generic binary type.
            return type == null ? "application/octet-stream" : type;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            File f = file(uri);
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // The projection and selection are ignored; for a missing file `File.length` gives 0.
            c.addRow(new Object[]{f.getName(), f.length()});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
