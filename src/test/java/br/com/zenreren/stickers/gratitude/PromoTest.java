/*
 * Checks the three promo banners on Page_Main, and the date rules that pick the seasonal banner,
 * by setting the system clock to fixed days before each start. startOn sets the day, starts main
 * and backs out of onboarding. install then takes one banner through its promo dialog to the
 * market intent it starts.
 */
package br.com.zenreren.stickers.gratitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import anywheresoftware.b4a.objects.ImageViewWrapper;

/** Promo banners and the season checks; DateTime reads the host's controlled clock here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
public class PromoTest {

    private static void setDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // month is 1-based here and becomes Calendar's 0-based month; clear() zeroes seconds and
        // milliseconds, so the clock reads exactly 12:00 local time on that day.
        c.set(year, month - 1, day, 12, 0);
        // Fails if the clock cannot be set.
        assertTrue(SystemClock.setCurrentTimeMillis(c.getTimeInMillis()));
    }

    private static pagemain startOn(int year, int month, int day) throws Exception {
        setDate(year, month, day);
        Host.start().get().onBackPressed();
        Host.run(300);
        return b4xpages._mainpage(main.processBA)._pagemain;
    }

    /** Taps the banner, answers "Instalar App" in its dialog and returns the store intent started. */
    private static Intent install(ImageViewWrapper banner, String promoText) throws Exception {
        assertNotNull(((ImageView) banner.getObject()).getDrawable());
        banner.getObject().performClick();
        Host.run(100);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertTrue(shadowOf(d).getMessage().toString().contains(promoText));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(100);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market", i.getData().getScheme());
        return i;
    }

    /** Three banners with captions; each opens its promo, whose install answer opens the store. */
    @Test
    public void bannersOpenTheirPromoAndStore() throws Exception {
        // June 15 is outside both season ranges, so the third banner shows the Jesus promo.
        pagemain p = startOn(2025, 6, 15);
        assertEquals("Figurinhas de Amor e Cantadas", p._lbad1.getText());
        assertEquals("Figurinhas da\nBíblia", p._lbad2.getText());
        assertEquals("Figurinhas de Jesus", p._lbad3.getText());
        String a = install(p._ivstickad1, "Amor e Cantadas").getDataString();
        String b = install(p._ivstickad2, "bíblicas").getDataString();
        String c = install(p._ivstickad3, "Figurinhas de Jesus").getDataString();
        // Each banner must lead to a different store link.
        assertFalse(a.equals(b) || b.equals(c) || a.equals(c));
    }

    /** In the Christmas season the third banner is the Christmas/New Year promo. */
    @Test
    public void thirdBannerFollowsTheSeason() throws Exception {
        pagemain p = startOn(2025, 12, 20);
        assertEquals("Figurinhas de Natal e Ano Novo", p._lbad3.getText());
        install(p._ivstickad3, "Natal");
    }

    /** Season rules: Christmas from Nov 25 to Dec 28, New Year from Dec 27 to Jan 6. */
    @Test
    public void seasonChecks() throws Exception {
        // Columns are year, month, day, Christmas expected and New Year expected; Dec 27 and 28
        // fall in both seasons, and the rows sit on each boundary and on the day just outside it.
        int[][] days = {{2025, 11, 24, 0, 0}, {2025, 11, 25, 1, 0}, {2025, 12, 26, 1, 0}, {2025, 12, 27, 1, 1},
                {2025, 12, 28, 1, 1}, {2025, 12, 29, 0, 1}, {2026, 1, 6, 0, 1}, {2026, 1, 7, 0, 0}};
        for (int[] d : days) {
            setDate(d[0], d[1], d[2]);
            // The date string names the failing row in the assertion message.
            String date = d[0] + "-" + d[1] + "-" + d[2];
            assertEquals(date, d[3] == 1, funcoes._ischristmasseason(null));
            assertEquals(date, d[4] == 1, funcoes._isnewyearseason(null));
        }
    }
}
