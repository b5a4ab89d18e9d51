// Stand-in for the ad library's banner, interstitial and SDK-start wrappers: written from this app's
// callers. There is no ad network here: a load "receives" a plain placeholder (events posted, as a
// real load answers later), the banner is a labelled view and an interstitial is a plain dialog.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<TextView> {
    private BA ba;
    private String eventName;

    /** Banner: adSize is the native size from funcoes._getadaptivebannersize (unused here). */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        TextView v = new TextView(ba.context);
        v.setText("Anúncio");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(0xFF606060);
        v.setBackgroundColor(0xFFE0E0E0);
        setObject(v);
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
    }

    /** Raises <event>_ReceiveAd, posted. */
    public void LoadAd() {
        ba.raiseEventFromUI(this, eventName + "_receivead");
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null) parent.removeView(getObject());
    }

    public void Pause() {
    }

    public void Resume() {
    }

    /** Interstitial: Ready after a load; Show puts up a plain dialog that raises <event>_AdClosed when dismissed. */
    public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            setObject(adUnitId);
            this.ba = ba;
            this.eventName = eventName.toLowerCase();
        }

        public void LoadAd(BA unused) {
            BA.handler.post(() -> {
                ready = true;
                ba.raiseEvent(this, eventName + "_receivead");
            });
        }

        public boolean getReady() {
            return ready;
        }

        public void Show(BA unused) {
            ready = false;
            new AlertDialog.Builder(ba.activity != null ? ba.activity : ba.context)
                    .setMessage("Anúncio")
                    .setPositiveButton("Fechar", null)
                    .setOnDismissListener(d -> ba.raiseEvent(this, eventName + "_adclosed"))
                    .show();
        }
    }

    /** Ads SDK start: Initialize returns the sender of the MobileAds_Ready event it raises (posted). */
    public static class MobileAdsWrapper {
        public Object Initialize(BA ba) {
            ba.raiseEventFromUI(this, "mobileads_ready");
            return this;
        }
    }
}
