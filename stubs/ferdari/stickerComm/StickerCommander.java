// Stand-in for the sticker-pack store library: written from this app's callers (pagesticker2). Each
// pack lives in filesDir/stickerpacks/<id>/: pack.properties (its details and sticker list) beside
// copies of its tray and sticker files. com.stickerbook.StickerContentProvider serves them.
package ferdari.stickerComm;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import anywheresoftware.b4a.BA;

public class StickerCommander {
    public static File packDir(Context context, String id) {
        return new File(new File(context.getFilesDir(), "stickerpacks"), id);
    }

    /** The pack's details, or null when there is no such pack. */
    public static Properties load(Context context, String id) throws IOException {
        File f = new File(packDir(context, id), "pack.properties");
        if (!f.exists()) return null;
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(f)) {
            p.load(in);
        }
        return p;
    }

    private static void save(Context context, String id, Properties p) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(packDir(context, id), "pack.properties"))) {
            p.store(out, null);
        }
    }

    /** Copies a file:// Uri into the pack's folder and returns the file name. */
    private static String copyIn(Context context, String id, Uri uri) throws IOException {
        File src = new File(uri.getPath());
        Files.copy(src.toPath(), new File(packDir(context, id), src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        return src.getName();
    }

    public boolean StickerPackExists(BA ba, String id) {
        return new File(packDir(ba.context, id), "pack.properties").exists();
    }

    public void DeletePack(BA ba, String id) {
        File dir = packDir(ba.context, id);
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
        dir.delete();
    }

    public void CreatePack(BA ba, String name, String publisher, Uri trayImage, String id, boolean animated,
                           String imageDataVersion, String playStoreLink, boolean avoidCache) throws IOException {
        packDir(ba.context, id).mkdirs();
        Properties p = new Properties();
        p.setProperty("name", name);
        p.setProperty("publisher", publisher);
        p.setProperty("tray", copyIn(ba.context, id, trayImage));
        p.setProperty("animated", String.valueOf(animated));
        p.setProperty("version", imageDataVersion);
        p.setProperty("link", playStoreLink);
        p.setProperty("avoidcache", String.valueOf(avoidCache));
        p.setProperty("stickers", "");
        save(ba.context, id, p);
    }

    public void AddStickerToPack(BA ba, Uri sticker, String id) throws IOException {
        Properties p = load(ba.context, id);
        String file = copyIn(ba.context, id, sticker);
        String list = p.getProperty("stickers");
        if (!("," + list + ",").contains("," + file + ","))
            p.setProperty("stickers", list.isEmpty() ? file : list + "," + file);
        save(ba.context, id, p);
    }
}
