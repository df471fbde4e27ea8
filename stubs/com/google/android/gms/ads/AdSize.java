// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network here, every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50 here, while the SDK works it out from the device and the
        // width.
        return new AdSize(width, 50);
    }
}
