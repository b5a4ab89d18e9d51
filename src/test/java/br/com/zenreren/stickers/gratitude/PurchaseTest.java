/*
 * Exercises ad removal through the static product and purchase lists of BillingClientWrapper,
 * which each test fills through paid and which are emptied after it. start reaches Page_Main with
 * started intents drained, and openRemoveAds follows the drawer entry to the assinatura activity.
 * openPack opens a pack and reports whether an interstitial or the banner appeared. The tests buy,
 * restore or write the purchase file, then check starter's unlock flags, the file and the ads on
 * later openings.
 */
package br.com.zenreren.stickers.gratitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;

/** Remove ads, ads that follow the unlock, and the saved purchase check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {
    private static final Application APP = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        // Empties both lists after each test, so a later test starts with no product or purchase.
        clearStore();
    }

    /**
     * Replaces the lists with one product priced R$ 9,90 and one purchase of sku_id1 in the given
     * state. The tests use state 1 for a confirmed buy and 2 for the pending case, and verified
     * false for a purchase that must not unlock.
     */
    private static void paid(int state, boolean verified) {
        clearStore();
        BillingClientWrapper.products.add(new ProductDetails(starter._sku_id1, "R$ 9,90"));
        BillingClientWrapper.purchases.add(new Purchase(starter._sku_id1, state, "GPA.1", "tok", verified));
    }

    private static void clearStore() {
        BillingClientWrapper.products.clear();
        BillingClientWrapper.purchases.clear();
    }

    private static pagemain start() throws Exception {
        Host.start().get().onBackPressed();
        Host.run(300);
        while (shadowOf(APP).getNextStartedActivity() != null) ;
        return b4xpages._mainpage(main.processBA)._pagemain;
    }

    /** Menu "Remover Anúncios" -> the assinatura activity. */
    private static assinatura openRemoveAds(pagemain p) throws Exception {
        // Item 1 of the drawer list is the remove-ads entry; its panel is clicked directly,
        // without opening the drawer.
        p._clvmenu._getrawlistitem(1).Panel.getObject().performClick();
        Host.run(300);
        Intent i = shadowOf(APP).getNextStartedActivity();
        assertEquals(assinatura.class.getName(), i.getComponent().getClassName());
        // Robolectric records a started activity without running it, so the activity is built from
        // the recorded intent here.
        return Robolectric.buildActivity(assinatura.class, i).setup().get();
    }

    private static void tap(anywheresoftware.b4a.objects.ViewWrapper<?> v) throws Exception {
        v.getObject().performClick();
        Host.run(300);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Depth first, the first view that has a click listener, or null.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /**
     * Taps the nth pack block, lets the sticker page fill with that pack's title and stickers, then goes back:
     * "ad" when an interstitial showed, "banner" when the page held it.
     */
    private static String openPack(main a, pagemain p, int nth) throws Exception {
        // Remembers the latest dialog, so a new interstitial can be told apart from a dialog shown
        // earlier.
        AlertDialog before = dialog();
        int pack = 0;
        for (int i = 0, n = 0; pack == 0; i++) {
            Object value = p._clvsticker._getvalue(i);
            // Only positive Integer values are packs; n counts them and the post-increment matches
            // from 0, so nth 0 opens the first pack.
            if (value instanceof Integer && (Integer) value > 0 && n++ == nth) {
                pack = (Integer) value;
                View item = ((ViewGroup) p._clvsticker._getrawlistitem(i).Panel.getObject()).getChildAt(0);
                clickable(item).performClick();
            }
        }
        // A longer wait than after plain clicks, to let the sticker page fill.
        Host.run(2500);
        pagesticker2 page = b4xpages._mainpage(main.processBA)._pagesticker2;
        assertEquals(starter._quotetitles.Get(pack - 1), page._lbtipo2.getText());
        // The placeholder entry for the pack is a comma followed by its sticker count, for example
        // ",9" for a page of nine stickers.
        assertEquals(starter._placeholderlist.Get(pack - 1), "," + page.stickerGrid._content.getChildCount());
        boolean ad = dialog() != before && dialog().isShowing();
        if (ad) dialog().dismiss();
        // Builds "ad banner", "ad", "banner" or, after trim, an empty string.
        String seen = (ad ? "ad " : "") + (bannerOnPackPage() ? "banner" : "");
        a.onBackPressed();
        Host.run(300);
        return seen.trim();
    }

    private static boolean bannerOnPackPage() {
        b4xmainpage m = b4xpages._mainpage(main.processBA);
        // The banner counts only when it was created and sits inside the sticker page's pbanner
        // panel.
        return m._bannerad.IsInitialized() && m._bannerad.getParent() == m._pagesticker2._pbanner.getObject();
    }

    /** Unpaid buy fails; price once the store knows it; restore only after confirming; paid-version e-mail. */
    @Test
    public void removeAdsPage() throws Exception {
        assinatura s = openRemoveAds(start());
        // With no product listed, the buy fails with a toast.
        tap(s._btncomprar);
        assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
        AlertDialog none = dialog();
        // Without a product the price button opens no dialog, so the latest dialog is still the
        // same object.
        tap(s._btnpreco);
        assertSame(none, dialog());
        BillingClientWrapper.products.add(new ProductDetails(starter._sku_id1, "R$ 9,90"));
        tap(s._btnpreco);
        assertEquals("Valor do produto", shadowOf(dialog()).getTitle().toString());
        assertTrue(shadowOf(dialog()).getMessage().toString().endsWith("R$ 9,90"));
        dialog().dismiss();
        // Restore asks first: the negative answer logs nothing, and the positive one logs
        // RestorePurchases and asks for a restart.
        tap(s._btnrestaurar);
        assertEquals("Reativar Compra", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.run(300);
        assertFalse(starter._logbuffer.ToString().contains("RestorePurchases"));
        tap(s._btnrestaurar);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(300);
        assertTrue(starter._logbuffer.ToString().contains("RestorePurchases"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("REINICIE o app"));
        tap(s._btnemail);
        Intent chooser = shadowOf(APP).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    /** A confirmed purchase writes the purchase file; the next start reads it: no banner, no interstitial. */
    @Test
    public void purchaseRemovesAdsFromNextStart() throws Exception {
        paid(1, true);
        tap(openRemoveAds(start())._btncomprar);
        assertTrue(starter._fl_v);
        // The purchase file holds the device's storage token.
        assertEquals(token(), Common.File.ReadString(Common.File.getDirInternal(), starter._purchasefilename).trim());
        // The lists are emptied before the restart, so the unlock on the next start can come only
        // from the file.
        clearStore();
        main a = Host.start().get();
        pagemain p = b4xpages._mainpage(main.processBA)._pagemain;
        assertTrue(starter._fl_v);
        assertEquals(1, starter._adsunlockstatus);
        // Both openings must show neither interstitial nor banner, so the joined result is empty.
        assertEquals("", openPack(a, p, 0) + openPack(a, p, 1));
    }

    private static String token() {
        return String.valueOf(starter._storagetoken);
    }

    /** While ads are on, the pack page holds the banner and every other opening an interstitial; once unlocked, neither. */
    @Test
    public void adsFollowTheUnlock() throws Exception {
        pagemain p = start();
        main a = main.mostCurrent;
        // With ads on, every pack page holds the banner and the second opening adds an
        // interstitial: banner, ad banner, banner.
        assertEquals("banner", openPack(a, p, 0));
        assertEquals("ad banner", openPack(a, p, 1));
        assertEquals("banner", openPack(a, p, 2));
        paid(1, true);
        // Restoring a verified purchase unlocks at once, without a restart.
        tap(openRemoveAds(p)._btnrestaurar);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(300);
        assertTrue(starter._fl_v);
        assertEquals("", openPack(a, p, 3) + openPack(a, p, 4));
    }

    /** Purchase rules: the file counts only with this device's token; a pending purchase drops it, an unverified one unlocks nothing. */
    @Test
    public void purchaseChecks() throws Exception {
        pagemain p = start();
        String f = starter._purchasefilename;
        // With no file yet, the check fails.
        assertFalse(funcoes._check_purchase(null, f));
        // A token that is not this device's, here one more than it, is refused, and
        // load_device_data leaves fl_v off.
        Common.File.WriteString(Common.File.getDirInternal(), f, String.valueOf(starter._storagetoken + 1));
        assertFalse(funcoes._check_purchase(null, f));
        p._load_device_data();
        assertFalse(starter._fl_v);
        // The right token followed by a newline passes, so a trailing newline is accepted.
        Common.File.WriteString(Common.File.getDirInternal(), f, token() + "\n");
        assertTrue(funcoes._check_purchase(null, f));
        p._load_device_data();
        assertTrue(starter._fl_v);
        // Clears the unlock before the store cases.
        p.resetAdsUnlock();
        assinatura s = openRemoveAds(p);
        // A pending purchase deletes the purchase file.
        paid(2, true);
        tap(s._btncomprar);
        assertFalse(Common.File.Exists(Common.File.getDirInternal(), f));
        // An unverified purchase is logged as invalid, leaves fl_v false and writes no file.
        paid(1, false);
        tap(s._btncomprar);
        assertTrue(starter._logbuffer.ToString().contains("Invalid purchase"));
        assertFalse(starter._fl_v);
        assertFalse(Common.File.Exists(Common.File.getDirInternal(), f));
    }
}
