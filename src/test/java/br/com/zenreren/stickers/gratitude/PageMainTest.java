/*
 * Drives the app's main list page end to end under Robolectric. Each test starts the main activity
 * through Host and reaches the page objects through the static b4xpages manager. It then clicks
 * real views and checks views, started intents, dialogs, toasts and the keyvaluestore. The helpers
 * above the tests wrap the shared steps: launch waits for the list and backs out of onboarding,
 * menu picks a drawer entry by its value, and next and chosen read the intents the app started.
 * Values that one launch writes to kvs are read by the next launch in the same test, which the
 * onboarding and rating tests rely on.
 */
package br.com.zenreren.stickers.gratitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageMainTest {
    private static final String PKG = "br.com.zenreren.stickers.gratitude";
    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000), used to age lastrank in the start-up review
     * dialog cases.
     */
    private static final long DAY = 86400000L;

    @After
    public void tearDown() {
        // Clears the ANDROID_ID that premiumRefusesEmptyAndWrongCode sets, so a later test does
        // not start with that device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
    }

    /**
     * Reads through the static page manager on every call, so after a relaunch it returns the new
     * page instance rather than one captured earlier.
     */
    private static pagemain page() {
        return b4xpages._manager._mainpage._pagemain;
    }

    private static keyvaluestore kvs() {
        return b4xpages._manager._mainpage._kvs;
    }

    /**
     * Shown means the onboarding root was initialized and its view is on screen; a start that
     * skips onboarding leaves the root uninitialized, which reports false here.
     */
    private static boolean onboardingShown() {
        pageabertura p = b4xpages._manager._mainpage._pageabertura;
        return p._root.IsInitialized() && ((View) p._root.getObject()).isShown();
    }

    /** Launches main in a new process until the list is complete; leaves the onboarding page with back. */
    private static main launch() throws Exception {
        main a = Host.start().get();
        // Non-empty text in this label is what launch takes as the list being complete; the wait
        // gives up after 10000 ms and fails the test.
        assertTrue(Host.runUntil(() -> page()._lbinfoinstall.IsInitialized()
                && page()._lbinfoinstall.getText().length() > 0, 10000));
        // Back leaves the onboarding page only when it is up; on a start without it, a back press
        // would reach Page_Main's own back handling instead.
        if (onboardingShown()) {
            a.onBackPressed();
            Host.run(200);
        }
        return a;
    }

    private static void click(View v) throws Exception {
        // Fails the test when the view has no click listener (performClick returns false), then
        // gives the app 300 ms to handle the click.
        assertTrue(v.performClick());
        Host.run(300);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Share and mail actions go through a chooser; this asserts the wrapper and returns the intent
     * inside it, whose action and data the tests check.
     */
    private static Intent chosen() {
        Intent i = next();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        return i.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static AlertDialog dialog(String title) {
        // Takes the most recent alert dialog and fails unless it is still showing with exactly the
        // given title.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(title, shadowOf(d).getTitle().toString());
        return d;
    }

    private static void press(AlertDialog d, int which) throws Exception {
        d.getButton(which).performClick();
        Host.run(300);
    }

    /**
     * Collects, depth first, the text of every TextView whose own visibility is VISIBLE; a
     * parent's visibility is not checked, so text inside a hidden group is still included.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static View item(int index) {
        // Panel of the list item at index; index 0 holds the daily quote, and packs and separators
        // follow it.
        return (View) page()._clvsticker._getrawlistitem(index).Panel.getObject();
    }

    /**
     * Index of the first list item that contains a view named lbnaoavaliar, or -1 when the rating
     * notice is absent.
     */
    private static int ratingNoticeIndex() {
        for (int i = 0; i < page()._clvsticker._getsize(); i++) {
            if (Host.byId(item(i), "lbnaoavaliar") != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens the drawer with the home button, clicks the entry whose stored value equals value and
     * asserts that the drawer closed. The value is boxed, so equals compares it with the Integer
     * the list holds. A value that is not in the list fails with an AssertionError.
     */
    private static void menu(int value) throws Exception {
        click((View) page()._concreteview.getObject());
        assertTrue(page()._drawer._getleftopen());
        for (int i = 0; i < page()._clvmenu._getsize(); i++) {
            if (Integer.valueOf(value).equals(page()._clvmenu._getvalue(i))) {
                click((View) page()._clvmenu._getrawlistitem(i).Panel.getObject());
                assertFalse(page()._drawer._getleftopen());
                return;
            }
        }
        throw new AssertionError("no menu entry " + value);
    }

    private static void installMarketApp() {
        ResolveInfo r = new ResolveInfo();
        r.activityInfo = new ActivityInfo();
        r.activityInfo.packageName = "com.android.vending";
        r.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PKG)), r);
    }

    private static void assertStorePage(String scheme) {
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(scheme.equals("market") ? "market://details?id=" + PKG
                : "https://play.google.com/store/apps/details?id=" + PKG, i.getDataString());
    }

    /** The starter's setup, the splash, the action bar title and the list in the code's order. */
    @Test
    public void startShowsPageMainWithItsBlocks() throws Exception {
        // Uses Host.start rather than launch because the onboarding page must be seen before back
        // is pressed.
        main a = Host.start().get();
        // 26 quote titles: a pack with value v shows title Get(v - 1), so pack values run from 1
        // to 26.
        assertEquals(26, starter._quotetitles.getSize());
        assertTrue(anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper.topics.contains("general"));
        // The splash image is the first child of the main page root.
        ImageView splash = (ImageView) ((ViewGroup) b4xpages._manager._mainpage._root.getObject()).getChildAt(0);
        assertNotNull(((BitmapDrawable) splash.getDrawable()).getBitmap());
        assertTrue(Host.runUntil(() -> page()._lbinfoinstall.IsInitialized()
                && page()._lbinfoinstall.getText().length() > 0, 10000));
        assertTrue(onboardingShown());
        a.onBackPressed();
        Host.run(200);
        assertTrue(String.valueOf(starter._logbuffer.ToString()).contains("ownp checked"));
        assertEquals("Figurinhas de Gratid\u00e3o", page()._actionbar._lbtitle.getText());
        assertTrue(((View) page()._actionbar._lbtitle.getObject()).isShown());
        // Item 0 is the daily quote: its visible texts must include the non-empty quote in
        // lbtexto.
        List<String> quote = texts(item(0));
        assertTrue(quote.contains(page()._lbtexto.getText()) && page()._lbtexto.getText().length() > 0);
        assertNotNull(((ImageView) page()._ivfigdia.getObject()).getDrawable());
        // Expected values of items 1 to 26 in list order, where 0 stands for a separator that the
        // list stores as a negative value. Of the 26 entries 7 are separators, which leaves the 19
        // packs asserted below.
        List<Integer> order = Arrays.asList(26, 24, 25, 0, 23, 21, 22, 0, 1, 19, 0, 18, 17, 0, 16, 14, 0, 15, 11, 12, 0,
                9, 7, 0, 20, 6);
        List<Integer> seen = new ArrayList<>();
        int n = 0;
        // Index i starts at 1 because item 0 is the quote.
        for (int i = 1; i <= order.size(); i++) {
            int value = (Integer) page()._clvsticker._getvalue(i);
            if (value < 0) {
                assertNotNull(Host.byId(item(i), "ivsepara"));
                seen.add(0);
                continue;
            }
            seen.add(value);
            n++;
            // Packs are numbered 1, 2, ... in list order with separators skipped, and each title
            // comes from the pack value: item 1 holds 26, so it reads "1" with quote title 25.
            assertEquals(String.valueOf(n), ((TextView) Host.byId(item(i), "lbpacote")).getText().toString());
            assertEquals(starter._quotetitles.Get(value - 1), ((TextView) Host.byId(item(i), "lbtipo")).getText().toString());
            TextView tag = (TextView) Host.byId(item(i), "lbnovo");
            // The first four packs (26, 24, 25, 23) show " NOVO ", pack 1, the seventh in order,
            // shows " ATUALIZADO ", and every other pack hides the tag.
            String expected = n <= 4 ? " NOVO " : value == 1 ? " ATUALIZADO " : null;
            assertEquals(expected != null, tag.getVisibility() == View.VISIBLE);
            if (expected != null) {
                assertEquals(expected, tag.getText().toString());
            }
            assertNotNull(((ImageView) Host.byId(item(i), "ivstick3")).getDrawable());
        }
        assertEquals(order, seen);
        assertEquals(19, n);
        // With the quote at 0 and the 26 entries at 1 to 26, index 27 is the other-apps item and
        // the notice sits at 28, followed by one more item, so the list holds 30 entries.
        int notice = ratingNoticeIndex();
        assertEquals(order.size() + 2, notice);
        assertEquals(page()._clvsticker._getsize() - 2, notice);
        assertTrue(texts(item(notice - 1)).contains("Conhe\u00e7a outros apps"));
    }

    /** Rule: the rating notice is added while "avisorank" is unset or true, not when false. */
    @Test
    public void ratingNoticeFollowsAvisorank() throws Exception {
        // The first launch creates kvs, so the flag can be written before the next start reads it.
        launch();
        kvs()._put("avisorank", false);
        launch();
        assertEquals(-1, ratingNoticeIndex());
        kvs()._put("avisorank", true);
        launch();
        assertTrue(ratingNoticeIndex() > 0);
    }

    /** Finishing the onboarding stores show_onboard and the next start skips it. */
    @Test
    public void onboardingFinishedIsNotShownAgain() throws Exception {
        // Started without launch, so the onboarding page stays up to be finished through its start
        // button.
        Host.start();
        Host.run(300);
        assertTrue(onboardingShown());
        click((View) b4xpages._manager._mainpage._pageabertura._btncomecar.getObject());
        assertFalse(onboardingShown());
        assertEquals(true, kvs()._get("show_onboard"));
        // On the second start, with show_onboard stored, the onboarding root is never initialized
        // and Page_Main shows directly.
        Host.start();
        Host.run(300);
        assertFalse(b4xpages._manager._mainpage._pageabertura._root.IsInitialized());
        assertTrue(((View) page().root.getObject()).isShown());
    }

    /** Back and the home arrow close the sticker page and clear it. */
    @Test
    public void stickerPageBackAndHomeArrowCloseIt() throws Exception {
        launch();
        pagesticker2 sticker = b4xpages._manager._mainpage._pagesticker2;
        // Round 0 closes with the back key and round 1 with the action bar close button; both must
        // leave the page cleared so the second opening starts from empty.
        for (int round = 0; round < 2; round++) {
            // Item 1 is the first pack, value 26, so the page shows quote title 25 and 9 stickers.
            click(Host.byId(item(1), "pstickers"));
            assertTrue(Host.runUntil(() -> sticker.stickerGrid.IsInitialized() && sticker.stickerGrid._count == 9, 10000));
            assertEquals(starter._quotetitles.Get(25), sticker._lbtipo2.getText());
            assertTrue(((View) sticker.rootView.getObject()).isShown());
            if (round == 0) {
                main.mostCurrent.onBackPressed();
                Host.run(300);
            } else {
                click((View) sticker.actionBar._getbtnclose().getObject());
            }
            assertFalse(((View) sticker.rootView.getObject()).isShown());
            assertEquals("", sticker._lbtipo2.getText());
            assertEquals(0, sticker.stickerGrid._count);
            assertTrue(((View) page().root.getObject()).isShown());
        }
    }

    /** Back on Page_Main closes the drawer, then the dialog, then scrolls up, then the app; btnup. */
    @Test
    public void mainPageBackKeyOrderAndUpButton() throws Exception {
        main a = launch();
        View up = (View) page()._btnup.getObject();
        ScrollView sv = (ScrollView) page()._clvsticker._sv.getObject();
        // First scroll at which item 4's top enters the view: its offset minus the viewport height
        // plus one. With offset 2000 and height 800 that is 1201, so btnup stays invisible at 1200
        // and shows at 1201.
        int fifthShows = page()._clvsticker._getrawlistitem(4).Offset - sv.getHeight() + 1;
        sv.scrollTo(0, fifthShows - 1);
        Host.run(300);
        assertEquals(View.INVISIBLE, up.getVisibility());
        sv.scrollTo(0, fifthShows);
        Host.run(300);
        assertEquals(View.VISIBLE, up.getVisibility());
        // btnup scrolls back to the top and hides itself again.
        click(up);
        assertEquals(0, sv.getScrollY());
        assertFalse(up.getVisibility() == View.VISIBLE);

        // Scrolls away from the top so the third back press has a scroll to undo.
        sv.scrollTo(0, page()._clvsticker._getrawlistitem(6).Offset);
        Host.run(300);
        // Value 16 opens the review dialog, and the home button then opens the drawer on top of
        // it.
        menu(16);
        click((View) page()._concreteview.getObject());
        assertTrue(page()._drawer._getleftopen() && page()._dialog._getvisible());
        // Back presses are used up in order: drawer, then dialog, then a scroll to the top; only
        // the fourth finishes the activity.
        a.onBackPressed();
        Host.run(300);
        assertFalse(page()._drawer._getleftopen());
        assertTrue(page()._dialog._getvisible());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        Host.run(300);
        assertFalse(page()._dialog._getvisible());
        assertTrue(sv.getScrollY() > 0);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        Host.run(300);
        assertEquals(0, sv.getScrollY());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        Host.run(300);
        assertTrue(a.isFinishing());
    }

    /** The home button toggles the drawer and its icon between menu and close. */
    @Test
    public void homeButtonTogglesDrawerAndIcon() throws Exception {
        launch();
        ImageView home = (ImageView) page()._concreteview.getObject();
        // The first click opens the drawer with the close icon and the second closes it with the
        // menu icon; each icon is compared pixel by pixel with the asset of that name.
        for (String icon : new String[]{"ic_close_black_24dp.png", "ic_menu_black_24dp.png"}) {
            click(home);
            assertEquals(icon.contains("close"), page()._drawer._getleftopen());
            assertEquals(icon.contains("close"), ((View) page()._drawer._getleftpanel().getObject()).isShown());
            android.graphics.Bitmap expected = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(icon));
            assertTrue(((BitmapDrawable) home.getDrawable()).getBitmap().sameAs(expected));
        }
    }

    /** Each side menu value leads to the action its label names; no PREMIUM off developer devices. */
    @Test
    public void menuEntriesDoWhatTheirLabelsSay() throws Exception {
        main a = launch();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < page()._clvmenu._getsize(); i++) {
            values.add(page()._clvmenu._getvalue(i));
        }
        // Default entry values in drawer order; 700 is absent while no ANDROID_ID is set.
        assertEquals(Arrays.<Object>asList(30, 6, 8, 10, 12, 14, 20, 16, 18, 710), values);
        // 30 reopens onboarding, which back then leaves.
        menu(30);
        assertTrue(onboardingShown());
        a.onBackPressed();
        Host.run(200);
        menu(6);
        assertEquals(assinatura.class.getName(), next().getComponent().getClassName());
        menu(8);
        // Value 8 shows the technical information dialog; its positive button builds a mail whose
        // text carries the log buffer, checked by its first 20 characters, so the buffer must
        // already hold at least 20.
        press(dialog("Informa\u00e7\u00f5es T\u00e9cnicas"), AlertDialog.BUTTON_POSITIVE);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("LOGS DO APLICATIVO:\n" + starter._logbuffer.ToString().substring(0, 20)));
        menu(10);
        mail = chosen();
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Informa\u00e7\u00f5es, d\u00favidas"));
        menu(12);
        // 12 and 14 only show dialogs titled Créditos and Sobre, which are dismissed.
        dialog("Cr\u00e9ditos").dismiss();
        menu(14);
        dialog("Sobre").dismiss();
        menu(20);
        // 20 asks first, and the positive answer opens an https page.
        press(dialog("Pol\u00edtica de Privacidade"), AlertDialog.BUTTON_POSITIVE);
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("https://"));
        menu(16);
        assertTrue(page()._dialog._getvisible());
        // 16 opens the review dialog, which is closed here with its later button.
        click(Host.byId((View) page()._dialog_panel.getObject(), "btndepois"));
        menu(18);
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // 710 finishes the activity and starts main again; the null check proves that no other
        // activity was queued.
        menu(710);
        assertTrue(a.isFinishing());
        assertEquals(main.class.getName(), next().getComponent().getClassName());
        assertNull(next());
    }

    /** PREMIUM is offered on a developer device only; the empty and a wrong code are refused and it stays locked. */
    @Test
    public void premiumRefusesEmptyAndWrongCode() throws Exception {
        // With this ANDROID_ID the drawer offers entry 700; tearDown clears it afterwards.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0e3435d806cf0051");
        launch();
        // Each case pairs an entered code with the toast it must raise: empty text, then a wrong
        // code.
        String[][] cases = {{"", "C\u00f3digo n\u00e3o informado!"}, {"1234", "C\u00f3digo INV\u00c1LIDO!"}};
        for (String[] c : cases) {
            menu(700);
            AlertDialog d = dialog("C\u00f3digo");
            ((EditText) shadowOf(d).getView()).setText(c[0]);
            press(d, AlertDialog.BUTTON_POSITIVE);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // Neither code may unlock anything: the device flag stays 0 and fl_v stays false.
            assertEquals(0, starter._test_device);
            assertFalse(starter._fl_v);
        }
    }

    /** Stars pick "Enviar" below 4 and "Avaliar" from 4; each button's result and the stored rank. */
    @Test
    public void reviewDialogButtons() throws Exception {
        launch();
        // Expected label after tapping star n, at index n - 1: stars 1 to 3 give Enviar, 4 and 5
        // give Avaliar.
        String[] labels = {"Enviar", "Enviar", "Enviar", "Avaliar", "Avaliar"};
        menu(16);
        // The button stays disabled until a star is chosen.
        assertFalse(((View) page()._btnavaliar.getObject()).isEnabled());
        for (int star = 1; star <= 5; star++) {
            click(page()._asratingbar1._stars[star - 1]);
            assertEquals(labels[star - 1], page()._btnavaliar.getText());
            assertTrue(((View) page()._btnavaliar.getObject()).isEnabled());
        }
        // After 5 stars with no store app registered, Avaliar opens the web store page and turns
        // avisorank off.
        click((View) page()._btnavaliar.getObject());
        assertStorePage("web");
        assertEquals(false, kvs()._get("avisorank"));
        page()._dialog._close(-3);

        menu(16);
        // Two stars give Enviar, which opens a mail chooser.
        click(page()._asratingbar1._stars[1]);
        click((View) page()._btnavaliar.getObject());
        assertEquals("mailto:", chosen().getDataString());
        page()._dialog._close(-3);

        // Both the later button and the close button close the dialog, set avisorank back to true
        // and stamp lastrank with the current time, which must fall between the click's start and
        // end.
        for (String button : new String[]{"btndepois", "btnclosedialog"}) {
            kvs()._put("avisorank", false);
            menu(16);
            long before = System.currentTimeMillis();
            click(Host.byId((View) page()._dialog_panel.getObject(), button));
            assertFalse(page()._dialog._getvisible());
            assertEquals(true, kvs()._get("avisorank"));
            long at = (Long) kvs()._get("lastrank");
            assertTrue(at >= before && at <= System.currentTimeMillis());
        }
    }

    /** Rule: lastrank is set once; the review dialog opens at start after more than a day with avisorank true. */
    @Test
    public void reviewDialogAtStartFollowsLastrankAndAvisorank() throws Exception {
        long before = System.currentTimeMillis();
        // The first launch stores lastrank within the launch's time window and shows no dialog.
        launch();
        long first = (Long) kvs()._get("lastrank");
        assertTrue(first >= before && first <= System.currentTimeMillis());
        assertFalse(page()._dialog._getvisible());
        // Each case is {age of lastrank, avisorank, dialog expected}: 2 days plus a minute with
        // true shows it, while 1 day plus a minute with true and 3 days with false do not.
        Object[][] cases = {{2 * DAY + 60000, true, true}, {DAY + 60000, true, false}, {3 * DAY, false, false}};
        for (Object[] c : cases) {
            long last = System.currentTimeMillis() - (Long) c[0];
            kvs()._put("lastrank", last);
            kvs()._put("avisorank", c[1]);
            launch();
            assertEquals(c[2], page()._dialog._getvisible());
            // lastrank is written only once: the relaunch keeps the value put here.
            assertEquals(last, kvs()._get("lastrank"));
        }
    }

    /** The notice's "Avaliar" opens the store (market when a store app is there) and its dialog answers set avisorank. */
    @Test
    public void ratingNoticeButtons() throws Exception {
        launch();
        // Registered after launch but before the tap, so lbavaliar opens the market link.
        installMarketApp();
        View notice = item(ratingNoticeIndex());
        click(Host.byId(notice, "lbavaliar"));
        assertStorePage("market");
        assertEquals(false, kvs()._get("avisorank"));
        // Each answer is {button, avisorank expected, store opened}: positive turns it off and
        // opens the store, neutral turns it off, and negative leaves it on.
        Object[][] answers = {{AlertDialog.BUTTON_POSITIVE, false, true}, {AlertDialog.BUTTON_NEUTRAL, false, false},
                {AlertDialog.BUTTON_NEGATIVE, true, false}};
        for (Object[] answer : answers) {
            // The flag is first set to the opposite of the expected result, so each assertion sees
            // a real change.
            kvs()._put("avisorank", !(Boolean) answer[1]);
            click(Host.byId(notice, "lbnaoavaliar"));
            press(dialog("Avaliar o Figurinhas de Gratid\u00e3o"), (Integer) answer[0]);
            assertEquals(answer[1], kvs()._get("avisorank"));
            if ((Boolean) answer[2]) {
                assertStorePage("market");
            }
            // No other activity may be queued after each answer.
            assertNull(next());
        }
    }
}
