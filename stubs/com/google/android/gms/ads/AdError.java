// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network here, every load answers "no fill".
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Only the message has a getter here; the SDK's AdError also offers code and domain.
     */
    public String getMessage() { return message; }

    @Override
    public String toString() { return "AdError(" + code + ", " + message + ", " + domain + ")"; }
}
