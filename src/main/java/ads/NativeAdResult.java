/*
 * Immutable pair built from a layout resource id, stored in c, and a loaded native ad, stored in
 * d.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad (d) and the layout (c) it is shown in. */
public class NativeAdResult {
    public final int c;
    public final NativeAd d;

    public NativeAdResult(int layoutRes, NativeAd nativeAd) {
        this.c = layoutRes;
        this.d = nativeAd;
    }
}
