// Stand-in for the Basic4Android runtime's file helpers: written from this app's callers.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Files by folder and name. The folder File.DirAssets is the app's assets (read only; names are
 * looked up in lower case, as the assets are packed); any other folder is a path.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(fileName.toLowerCase());
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, fileName).exists();
        try (InputStream in = open(dir, fileName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** The names in the folder; not initialized when there is no such folder. */
    public static List ListFiles(String dir) {
        List list = new List();
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            list.Initialize();
            for (String n : names)
                list.Add(n);
        }
        return list;
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), open(dir, fileName));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return (OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(),
                new FileOutputStream(new java.io.File(dir, fileName), append));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            pipe(in, out);
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
    }

    /**
     * Copies the file, then raises "complete"(success) on the main looper with the returned object
     * as sender (what WaitFor filters on). A failed copy sets LastException.
     */
    public static Object CopyAsync(BA ba, String dirSource, String fileSource, String dirTarget, String fileTarget) {
        // Unlike the B4A library's CopyAsync, which copies on a background thread and returns at
        // once, this stub copies on the calling thread and returns only when the copy has finished
        // or failed. Only then is "complete" raised through raiseEventFromUI.
        Object sender = new Object();
        boolean success = true;
        try {
            Copy(dirSource, fileSource, dirTarget, fileTarget);
        } catch (IOException e) {
            ba.setLastException(e);
            success = false;
        }
        ba.raiseEventFromUI(sender, "complete", success);
        return sender;
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = open(dir, fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pipe(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Writes UTF-8 text to a stream. */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text + "\n");
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
