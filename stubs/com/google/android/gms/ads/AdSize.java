// Stand-in for the ad library's AdSize: written from this app's caller (funcoes._getadaptivebannersize,
// which reaches it by reflection). An anchored banner as wide as asked, its height a sixth-and-a-bit of
// that width, kept between 50 and 90 dip.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int widthDp, heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp, Math.max(50, Math.min(90, Math.round(widthDp / 6.4f))));
    }

    public int getWidthInPixels(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
