/*
 * Drives the app's push handling end to end against a local HTTP server. push builds the intent
 * the messaging receiver gets and calls its onReceive. It then alternates Host.run with short
 * sleeps so the image download and the notification posting can finish before the assertions read
 * the shadow NotificationManager. The served counter, bumped by the server thread after each
 * response, is the shared state push polls to know the download happened. The error test also
 * reads starter's log buffer and the msgerro activity started by the starter's error handling.
 */
package br.com.zenreren.stickers.gratitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** Push notifications and the error report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {
    /**
     * Bound in serve before each test and stopped in stop after it, so each test gets a fresh
     * port.
     */
    private HttpServer server;
    /**
     * Counts finished responses. It is an AtomicInteger because the server thread writes it while
     * the test thread polls it in push.
     */
    private final AtomicInteger served = new AtomicInteger();

    /** Serves /pic.png (a 40x30 red PNG), /text (not a picture); anything else is 404. */
    @Before
    public void serve() throws Exception {
        // The picture is made here so pushWithImagePostsPicture can check the notification's
        // picture against this size (40 wide) and colour.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which link reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            String path = x.getRequestURI().getPath();
            // Every path except /pic.png gets the text body. So /text is a 200 response that
            // cannot be decoded as a picture, and /missing is a 404 with the same body.
            byte[] body = path.equals("/pic.png") ? png.toByteArray() : "not a picture".getBytes();
            x.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(body);
            }
            // Counted only after the body is written and closed, so a change seen by push means
            // the whole response was sent.
            served.incrementAndGet();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String link(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The push as the messaging service delivers it: its data are the intent's extras. */
    private void push(String title, String body, String image) throws Exception {
        Intent i = new Intent().putExtra("title", title).putExtra("body", body);
        if (image != null) i.putExtra("image", image);
        // Called directly on the receiver rather than through a broadcast. The notifications come
        // from what it does with these extras.
        new firebasemessaging().onReceive(RuntimeEnvironment.getApplication(), i);
        int before = served.get();
        // Runs only with an image link: at most 100 rounds of Host.run(20) plus a 20 ms sleep,
        // stopping as soon as the server has answered.
        for (int t = 0; t < 100 && image != null && served.get() == before; t++) {
            Host.run(20);
            Thread.sleep(20);
        }
        // Ten more rounds after the download, so the app can decode the bytes and post the
        // notification before the caller asserts.
        for (int t = 0; t < 10; t++) {
            Thread.sleep(20);
            Host.run(50);
        }
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    /** A push posts its text notification (id 1); a push whose picture cannot be downloaded posts nothing. */
    @Test
    public void pushPostsTextNotification() throws Exception {
        Host.newProcess();
        push("Bom dia", "Gratidão sempre", null);
        Notification n = notifications().getNotification(1);
        assertEquals("Bom dia", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Gratidão sempre", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Clears notification 1 so the size check below proves the failed-picture push posted
        // nothing.
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
        push("Foto", "Sem foto", link("/missing"));
        assertEquals(0, notifications().size());
    }

    /** With an "image" link the picture is downloaded and a picture notification (id 2) posted. */
    @Test
    public void pushWithImagePostsPicture() throws Exception {
        Host.newProcess();
        push("Nova figurinha", "Veja", link("/pic.png"));
        Notification n = notifications().getNotification(2);
        // A picture push posts id 2 in place of the text notification, not beside it.
        assertNull(notifications().getNotification(1));
        assertEquals("Nova figurinha", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(40, picture.getWidth());
        // Pixel (5, 5) lies inside the 40x30 red bitmap served by serve.
        assertEquals(Color.RED, picture.getPixel(5, 5));
    }

    /** An uncaught error, in an event (a push image link that is no picture) or outside one, is logged with its trace and shown by msgerro. */
    @Test
    public void errorIsLoggedAndShown() throws Exception {
        // Back leaves the first-start onboarding page.
        Host.start().get().onBackPressed();
        // After this run, the next loop drains every activity start queued so far, so the next one
        // read belongs to the error.
        Host.run(300);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // /text answers 200 with text, so decoding the picture fails inside the receiver's event
        // and the error reaches the starter's handler.
        push("Foto", "Quebrada", link("/text"));
        String log = starter._logbuffer.ToString();
        assertTrue(log.contains("Exception"));
        assertTrue(log.contains("\tat br.com.zenreren.stickers.gratitude.firebasemessaging"));
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(msgerro.class.getName(), i.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(msgerro.class, i).setup().get();
        String screen = String.join("\n", Host.texts(shown));
        // The last 200 characters of the log must appear on the msgerro screen; this needs a log
        // at least 200 characters long.
        assertTrue(screen.contains(log.substring(log.length() - 200)));

        // Outside any event: a task on the main looper throws, and the thread hands it on as Android does.
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("fora de evento");
        });
        try {
            // Host.run is expected to rethrow the task's exception; fail() catches the case where
            // it does not.
            Host.run(50);
            fail();
        } catch (IllegalStateException e) {
            // Hands the exception on as Android's looper thread would. With no handler of its own,
            // the thread's group forwards it to the default handler BA installs, which calls
            // starter's _application_error.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
        log = starter._logbuffer.ToString();
        // The trace's first frame is this test's lambda, because that is where the exception was
        // thrown.
        assertTrue(log.contains("IllegalStateException: fora de evento\n\tat br.com.zenreren.stickers.gratitude.PushTest"));
        i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(msgerro.class.getName(), i.getComponent().getClassName());
        screen = String.join("\n", Host.texts(Robolectric.buildActivity(msgerro.class, i).setup().get()));
        assertTrue(screen.contains("fora de evento"));
    }
}
