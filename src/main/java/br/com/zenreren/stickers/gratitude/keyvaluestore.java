/*
 * Stores values under string keys in one SQLite table. _initialize must run first to open the
 * file; _put then writes or overwrites a row, and _get and _getdefault read it back.
 */
package br.com.zenreren.stickers.gratitude;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Key/value store kept in a SQLite file. Each value is stored as its Java serialization, so it
 * comes back with the type it was stored with (Boolean stays Boolean, Long stays Long).
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public SQLiteDatabase _sql = null;

    public String _initialize(BA _ba, String dir, String fileName) throws Exception {
        ba = _ba;
        // Creates any missing folders so that opening the file does not fail on a fresh install;
        // folders that already exist are left as they are.
        new java.io.File(dir).mkdirs();
        _sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName), null);
        // key is the primary key, so each key has at most one row.
        _sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }

    public String _put(String key, Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // value must be Serializable, otherwise this throws and nothing is stored.
            out.writeObject(value);
        }
        // An existing key has its row replaced, so putting "show_onboard" twice leaves one row.
        _sql.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)", new Object[]{key, bytes.toByteArray()});
        return "";
    }

    /** Returns null when the key is missing. */
    public Object _get(String key) throws Exception {
        try (Cursor c = _sql.rawQuery("SELECT value FROM main WHERE key = ?", new String[]{key})) {
            if (!c.moveToFirst()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0)))) {
                // A stored null reads back as null too, so _getdefault then gives its default just
                // as it does for a missing key.
                return in.readObject();
            }
        }
    }

    public Object _getdefault(String key, Object defaultValue) throws Exception {
        Object value = _get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
