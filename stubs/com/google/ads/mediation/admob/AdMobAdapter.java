// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network here, every load answers "no fill".
package com.google.ads.mediation.admob;

/** Only its class literal is used, as the key of network extras. */
public final class AdMobAdapter {
}
