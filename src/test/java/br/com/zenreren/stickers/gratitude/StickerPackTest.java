/*
 * Exercises the sticker-pack screens of a started app. Each test starts main, leaves the
 * onboarding page with back, and drives pagemain's list and pagesticker2 through real view clicks,
 * with Host.run between steps. The helpers reach the page objects through b4xpages' main page and
 * shape the device: no network, the android_id setting, and activities registered with the shadow
 * package manager. Results are read from Robolectric's shadows: dialogs, toasts, started
 * activities and activities started for result. addToWhatsApp also queries the sticker content
 * provider under AUTHORITY for the pack it just sent.
 */
package br.com.zenreren.stickers.gratitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import b4a.example3.customlistview;
import ferdari.stickerComm.StickerCommander;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPackTest {
    /**
     * Must match the authority the app puts in the ENABLE_STICKER_PACK intent and the one the
     * provider is set up under in addToWhatsApp.
     */
    private static final String AUTHORITY = "br.com.zenreren.stickers.gratitude.stickercontentprovider";
    /**
     * Set by start; helpers that use the activity's services or package manager need start to have
     * run first.
     */
    private main activity;

    private static pagemain mainPage() {
        return b4xpages._mainpage(main.processBA)._pagemain;
    }

    private static pagesticker2 page() {
        return b4xpages._mainpage(main.processBA)._pagesticker2;
    }

    /**
     * rootView is null or uninitialized until the page is first built. Both checks come before
     * getObject, which throws on an empty wrapper.
     */
    private static boolean shown(pagesticker2 p) {
        return p.rootView != null && p.rootView.IsInitialized() && ((View) p.rootView.getObject()).isShown();
    }

    /**
     * Host.start opens the onboarding page over Page_Main on a first start; back closes it so the
     * pack list can be reached.
     */
    private void start() throws Exception {
        activity = Host.start().get();
        activity.onBackPressed();
        Host.run(500);
    }

    /**
     * Finds the list item whose value is the pack number and clicks its "pstickers" view. A pack
     * missing from the list fails the test rather than doing nothing.
     */
    private void tap(int pack) throws Exception {
        customlistview clv = mainPage()._clvsticker;
        for (int i = 0; i < clv._getsize(); i++) {
            if (Integer.valueOf(pack).equals(clv._getvalue(i))) {
                assertTrue(Host.byId((View) clv._getrawlistitem(i).Panel.getObject(), "pstickers").performClick());
                Host.run(300);
                return;
            }
        }
        throw new AssertionError("no block for pack " + pack);
    }

    private static void waitFilled() throws Exception {
        // The page counts as filled once it is shown and its add-to-WhatsApp button is visible;
        // Host.runUntil gets 10000 to reach that.
        assertTrue(Host.runUntil(() -> shown(page()) && page()._btnwhatsstk.getVisible(), 10000));
    }

    private void open(int pack) throws Exception {
        tap(pack);
        waitFilled();
    }

    private static ViewGroup grid() {
        return page().stickerGrid._content;
    }

    /**
     * Counts shown alert dialogs whose message is "Anúncio", so a test can check that no ad dialog
     * came up.
     */
    private static int ads() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "Anúncio".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) n++;
        }
        return n;
    }

    private void offline() {
        // A null active network makes the app's connectivity check find no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private void developerDevice(boolean dev) {
        // Writes the android_id setting. The tests expect offline use to be allowed with the first
        // value; any other ("1234") is an ordinary device.
        Settings.Secure.putString(activity.getContentResolver(), "android_id", dev ? "0e3435d806cf0051" : "1234");
    }

    /**
     * Registers an activity and an intent filter with the shadow package manager. Intents the app
     * resolves for that action, category and type then find it, as if that app were installed.
     */
    private void install(String component, String action, String category, String type) throws Exception {
        ComponentName cn = ComponentName.unflattenFromString(component);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter f = new IntentFilter(action);
        if (category != null) f.addCategory(category);
        if (type != null) f.addDataType(type);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(cn, f);
    }

    private void tapSticker(int index) throws Exception {
        assertTrue(grid().getChildAt(index).performClick());
        // The longer run covers the work a sticker tap starts, such as building the share card.
        Host.run(2000);
    }

    private static void click(Object button) throws Exception {
        assertTrue(((View) button).performClick());
        Host.run(300);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into "null", so a comparison fails with a readable
        // value instead of a NullPointerException.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A pack block opens the sticker page with title, info, tray, 3-column grid, full progress, stored pack and button. */
    @Test
    public void openPack() throws Exception {
        start();
        open(26);
        pagesticker2 p = page();
        assertEquals("Dia de Agradecer", p._lbtipo2.getText());
        assertEquals("  -  9 figurinhas", p._lbinfo2.getText());
        assertNotNull(((ImageView) p._ivtray.getObject()).getDrawable());
        assertEquals(9, grid().getChildCount());
        // Cells 0 to 2 step to the right and cell 3 returns to the left edge one row lower, which
        // is the layout of a three-column grid.
        View c0 = grid().getChildAt(0), c1 = grid().getChildAt(1), c2 = grid().getChildAt(2), c3 = grid().getChildAt(3);
        assertTrue(c0.getLeft() < c1.getLeft() && c1.getLeft() < c2.getLeft());
        assertEquals(c0.getLeft(), c3.getLeft());
        assertTrue(c3.getTop() > c0.getTop());
        assertEquals(100, ((ProgressBar) p._pb1.getObject()).getProgress());
        // The page must also have stored the pack: its properties hold the name and a
        // comma-separated list with one entry per sticker.
        Properties pack = StickerCommander.load(activity, "26");
        assertEquals("Dia de Agradecer", pack.getProperty("name"));
        assertEquals(9, pack.getProperty("stickers").split(",").length);
        TextView button = (TextView) p._btnwhatsstk.getObject();
        assertTrue(button.isShown());
        assertSame(TypefaceWrapper.getFONTAWESOME(), button.getTypeface());
        // The glyph must exist in the button's FontAwesome typeface, not just be set as text.
        assertTrue(button.getPaint().hasGlyph(Character.toString((char) 62002)));
        assertEquals(0, ads());
    }

    /** Rule: each pack's placeholder entry is ",<count>" with count the sticker files shipped for it. */
    @Test
    public void packCountsMatchShippedStickers() throws Exception {
        start();
        customlistview clv = mainPage()._clvsticker;
        int packs = 0;
        for (int i = 0; i < clv._getsize(); i++) {
            int n = (Integer) clv._getvalue(i);
            // Values below 1 are list entries that are not packs.
            if (n < 1) continue;
            packs++;
            // Counts the .webp files in the asset folder named after the pack. For example, pack
            // 26 with 9 files must find ",9" at index 25 of the placeholder list.
            long files = Arrays.stream(activity.getAssets().list(String.valueOf(n))).filter(f -> f.endsWith(".webp")).count();
            assertEquals("pack " + n, "," + files, starter._placeholderlist.Get(n - 1));
        }
        // Pins the number of packs the list offers.
        assertEquals(19, packs);
    }

    /** Rule: offline, a pack or sticker tap is refused unless on a developer device. */
    @Test
    public void offlineOnlyOnDeveloperDevice() throws Exception {
        start();
        offline();
        developerDevice(false);
        // On an ordinary device the tap is refused with a toast, and the sticker page never opens.
        tap(26);
        assertEquals("É necessário conexão de internet para acessar as figurinhas!", toast());
        assertFalse(shown(page()));
        developerDevice(true);
        open(26);
        assertEquals(9, grid().getChildCount());
        // Even on the developer device, a sticker tap first shows a "Sem conexão" dialog;
        // confirming it opens the share overlay.
        tapSticker(0);
        assertEquals("Sem conexão", String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(2000);
        assertTrue(page()._pcompartilha.getVisible());
        click(page()._btnfechar2.getObject());
        developerDevice(false);
        // Back on an ordinary device, confirming the same dialog leaves the overlay closed.
        tapSticker(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(2000);
        assertFalse(page()._pcompartilha.getVisible());
    }

    /** "btnfigdia" opens the sticker page of the figure of the day's pack. */
    @Test
    public void figureOfTheDay() throws Exception {
        start();
        // _caminho starts with the pack number as its first path segment; for example, "26/..."
        // gives pack 26.
        int pack = Integer.parseInt(mainPage()._caminho.split("/")[0]);
        click(mainPage()._btnfigdia.getObject());
        waitFilled();
        assertEquals(pack, starter._startindex);
        assertEquals(starter._quotetitles.Get(pack - 1), page()._lbtipo2.getText());
        // The grid must hold as many cells as the placeholder entry counts: ",9" without its comma
        // gives 9.
        assertEquals(Integer.parseInt(((String) starter._placeholderlist.Get(pack - 1)).substring(1)), grid().getChildCount());
    }

    /** A sticker opens the share overlay; each share button writes the card and starts its SEND intent; Fechar and back close it. */
    @Test
    public void shareSticker() throws Exception {
        start();
        install("com.whatsapp/.ContactPicker", Intent.ACTION_SEND, null, "image/*");
        install("com.instagram.android/com.instagram.share.ShareHandlerActivity", Intent.ACTION_SEND, null, "image/*");
        install("org.telegram.messenger/.LaunchActivity", Intent.ACTION_SEND, null, "image/*");
        install("com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias", Intent.ACTION_SEND, null, "image/*");
        install("com.zhiliaoapp.musically/.Share", Intent.ACTION_SEND, null, "image/*");
        open(26);
        tapSticker(0);
        pagesticker2 p = page();
        assertTrue(((View) p._pcompartilha.getObject()).isShown());
        assertNotNull(((ImageView) p._ivstorycartao.getObject()).getDrawable());
        assertTrue(((View) p._pbackcartaostory.getObject()).getBackground() instanceof GradientDrawable);
        File card = new File(starter._fileprovider._storagedir, "cartaomensagem.jpg");
        // Expected target per button, compared with the short component name or, when there is no
        // component, the package. Telegram and TikTok are addressed by package only, and the
        // generic share button by neither.
        Object[][] buttons = {{p._btnwhats, "com.whatsapp/.ContactPicker"},
                {p._btninsta, "com.instagram.android/com.instagram.share.ShareHandlerActivity"},
                {p._btntelegram, "org.telegram.messenger"},
                {p._btnface, "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"},
                {p._btntiktok, "com.zhiliaoapp.musically"}, {p._btnshare2, null}};
        ShadowActivity sa = shadowOf(activity);
        for (Object[] b : buttons) {
            // Deleting the card first makes the length check prove that this click wrote it again.
            card.delete();
            click(((anywheresoftware.b4a.objects.ButtonWrapper) b[0]).getObject());
            assertTrue(card.length() > 0);
            Intent in = sa.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, in.getAction());
            String target = in.getComponent() != null ? in.getComponent().flattenToShortString() : in.getPackage();
            assertEquals(b[1], target);
            // Every share sends the same card file through the app's FileProvider uri.
            assertEquals(starter._fileprovider._createuri("cartaomensagem.jpg"), in.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        click(p._btnfechar2.getObject());
        assertFalse(p._pcompartilha.getVisible());
        tapSticker(2);
        assertTrue(p._pcompartilha.getVisible());
        // Back closes only the overlay; the sticker page stays on screen.
        activity.onBackPressed();
        Host.run(300);
        assertFalse(p._pcompartilha.getVisible());
        assertTrue(shown(p));
    }

    /** With no app to take the card each share button shows its "não disponível" toast. */
    @Test
    public void shareWithoutApps() throws Exception {
        start();
        open(26);
        tapSticker(0);
        // With checkActivities on, starting an intent that no registered activity handles throws,
        // as on a device without these apps.
        shadowOf(activity.getApplication()).checkActivities(true);
        pagesticker2 p = page();
        Object[][] buttons = {{p._btnwhats, "Whatsapp não disponível!"},
                {p._btninsta, "Compartilhamento direto não disponível!\nContate nosso suporte."},
                {p._btntelegram, "Telegram não disponível!"},
                {p._btnface, "Não foi possível compartilhar diretamente via Facebook!\nTente o botão Compartilhar."},
                {p._btntiktok, "TikTok não disponível!"}, {p._btnshare2, "Opção não disponível!"}};
        for (Object[] b : buttons) {
            click(((anywheresoftware.b4a.objects.ButtonWrapper) b[0]).getObject());
            assertEquals(b[1], toast());
        }
        // No button may have started anything: each attempt ended in its toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** "ADICIONAR AO WHATSAPP" starts ENABLE_STICKER_PACK for result; the result closes the page; the provider serves the pack. */
    @Test
    public void addToWhatsApp() throws Exception {
        start();
        open(26);
        click(page()._btnwhatsstk.getObject());
        Host.run(500);
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        Intent in = sent.intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", in.getAction());
        assertEquals("26", in.getStringExtra("sticker_pack_id"));
        assertEquals(AUTHORITY, in.getStringExtra("sticker_pack_authority"));
        assertEquals("Dia de Agradecer", in.getStringExtra("sticker_pack_name"));
        assertTrue(shown(page()));
        // The cancelled result alone closes the sticker page and returns to the main page.
        shadowOf(activity).receiveResult(in, Activity.RESULT_CANCELED, null);
        Host.run(500);
        assertFalse(shown(page()));
        assertTrue(((View) mainPage().root.getObject()).isShown());

        // Registers starter's provider under AUTHORITY so the resolver queries below reach it.
        Robolectric.setupContentProvider(starter.MyContentProvider.class, AUTHORITY);
        Uri base = Uri.parse("content://" + AUTHORITY);
        try (Cursor c = activity.getContentResolver().query(Uri.withAppendedPath(base, "metadata/26"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("26", c.getString(c.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("Dia de Agradecer", c.getString(c.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray_26.png", c.getString(c.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor c = activity.getContentResolver().query(Uri.withAppendedPath(base, "stickers/26"), null, null, null, null)) {
            assertEquals(9, c.getCount());
            c.moveToFirst();
            // The first column of a sticker row is the file name used in the stickers_asset path;
            // the descriptor must point at a non-empty file.
            AssetFileDescriptor fd = activity.getContentResolver().openAssetFileDescriptor(
                    Uri.withAppendedPath(base, "stickers_asset/26/" + c.getString(0)), "r");
            assertTrue(fd.getLength() > 0);
        }
    }

    /** With the unofficial build installed a warning comes first, then the pack is still sent. */
    @Test
    public void unofficialWhatsAppWarns() throws Exception {
        start();
        // A launcher activity of the unofficial package is enough for the app to detect it.
        install("com.gbwhatsapp/.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        open(26);
        click(page()._btnwhatsstk.getObject());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GBWhatsApp", String.valueOf(shadowOf(d).getTitle()));
        // Nothing is sent until the warning is confirmed.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(500);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
