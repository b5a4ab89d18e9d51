/*
 * Downloads a link's bytes on a new thread and keeps them in memory until released. Callers run
 * _initialize, then _download; when jobdone arrives, _success tells whether the bytes are there,
 * _getbitmap decodes them and _release drops them.
 */
package br.com.zenreren.stickers.gratitude;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP download. `_download` fetches the link on a worker thread; when it ends the job raises
 * JobDone(job) from the main looper on the BA given to `_initialize` (the target's module).
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _jobname = "";
    public boolean _success = false;
    private byte[] data;

    /**
     * Only the BA and the name are kept, so events go to the module that owns this BA.
     */
    public String _initialize(BA _ba, String name, Object target) throws Exception {
        ba = _ba;
        _jobname = name;
        return "";
    }

    public String _download(final String link) throws Exception {
        // A new thread is started for each call, since Android does not allow network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(link).openConnection();
                    // Each limit is 30 s, one to connect and one between reads; a timeout throws
                    // and lands in the catch below.
                    con.setConnectTimeout(30000);
                    con.setReadTimeout(30000);
                    try (InputStream in = con.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        // Copies 8192 bytes at a time until read returns -1 at the end of the
                        // stream.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        data = out.toByteArray();
                        _success = true;
                    } finally {
                        con.disconnect();
                    }
                } catch (Exception e) {
                    // Bad links, timeouts and HTTP error statuses (getInputStream throws on those)
                    // all end here with _success false.
                    BA.LogError("HttpJob " + _jobname + ": " + e);
                    _success = false;
                }
                // Raised on both outcomes, after _success is set, and posted to the main thread so
                // the handler may touch views.
                ba.raiseEventFromUI(httpjob.this, "jobdone", httpjob.this);
            }
        }).start();
        return "";
    }

    /** The downloaded bytes as a bitmap. */
    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    public String _release() throws Exception {
        data = null;
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
