// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network here, every load answers "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code 3 = ERROR_CODE_NO_FILL. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
