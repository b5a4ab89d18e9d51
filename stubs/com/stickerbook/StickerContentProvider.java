// Stand-in for the sticker-pack library's content provider: written from this app's callers (the
// app's starter.MyContentProvider extends it; the messenger is sent its authority
// <package>.stickercontentprovider). It serves the packs ferdari.stickerComm.StickerCommander keeps:
// metadata, metadata/<id>, stickers/<id> and stickers_asset/<id>/<file>.
package com.stickerbook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import ferdari.stickerComm.StickerCommander;

public abstract class StickerContentProvider extends ContentProvider {
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};

    @Override
    public boolean onCreate() {
        return true;
    }

    private Properties pack(String id) {
        try {
            return StickerCommander.load(getContext(), id);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> seg = uri.getPathSegments();
        String kind = seg.isEmpty() ? "" : seg.get(0);
        if (kind.equals("stickers") && seg.size() == 2) {
            MatrixCursor c = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            Properties p = pack(seg.get(1));
            if (p != null)
                for (String f : p.getProperty("stickers").split(","))
                    if (!f.isEmpty()) c.addRow(new Object[]{f, ""});
            return c;
        }
        if (!kind.equals("metadata")) throw new IllegalArgumentException("Unknown URI: " + uri);
        List<String> ids = new ArrayList<>();
        if (seg.size() == 2) ids.add(seg.get(1));
        else {
            String[] dirs = new File(getContext().getFilesDir(), "stickerpacks").list();
            if (dirs != null) for (String d : dirs) ids.add(d);
        }
        MatrixCursor c = new MatrixCursor(PACK_COLUMNS);
        for (String id : ids) {
            Properties p = pack(id);
            if (p != null)
                c.addRow(new Object[]{id, p.getProperty("name"), p.getProperty("publisher"), p.getProperty("tray"),
                        p.getProperty("link"), "", "", "", "", "", p.getProperty("version"),
                        Boolean.parseBoolean(p.getProperty("avoidcache")) ? 1 : 0,
                        Boolean.parseBoolean(p.getProperty("animated")) ? 1 : 0});
        }
        return c;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> seg = uri.getPathSegments();
        if (seg.size() != 3 || !seg.get(0).equals("stickers_asset"))
            throw new FileNotFoundException(uri.toString());
        File f = new File(StickerCommander.packDir(getContext(), seg.get(1)), seg.get(2));
        if (!f.exists() || f.getName().equals("pack.properties")) throw new FileNotFoundException(uri.toString());
        return new AssetFileDescriptor(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY), 0, f.length());
    }

    @Override
    public String getType(Uri uri) {
        List<String> seg = uri.getPathSegments();
        String base = "vnd." + getContext().getPackageName() + ".stickercontentprovider.";
        if (seg.isEmpty()) return null;
        switch (seg.get(0)) {
            case "metadata":
                return (seg.size() == 2 ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/") + base + "metadata";
            case "stickers":
                return "vnd.android.cursor.dir/" + base + "stickers";
            case "stickers_asset":
                return seg.get(seg.size() - 1).endsWith(".png") ? "image/png" : "image/webp";
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
