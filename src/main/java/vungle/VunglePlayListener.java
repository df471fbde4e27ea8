package vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.e3;
import com.vungle.ads.o0_2;
import com.vungle.ads.z_2;
import com.vungle.mediation.VungleInterstitialAdapter;

/**
 * Each event is passed on only when k(adapter) returns non-null; otherwise it is dropped. The
 * value is fetched again on every call.
 */
public final class VunglePlayListener implements o0_2 {
    public final VungleInterstitialAdapter adapter;

    public VunglePlayListener(VungleInterstitialAdapter vungleInterstitialAdapter) {
        this.adapter = vungleInterstitialAdapter;
    }

    @Override
    public void onAdClicked(z_2 ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            // A click is reported only as clicked. Opened comes from onAdStart.
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdEnd(z_2 ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            // The end of the ad is reported as closed.
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClosed(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdFailedToLoad(z_2 ad, e3 error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        // Load failures are logged as warnings and also passed on.
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }

    @Override
    public void onAdFailedToPlay(z_2 ad, e3 error) {
        // Play failures are only logged, so the listener gets no callback for them.
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public void onAdImpression(z_2 ad) {
    }

    @Override
    public void onAdLeftApplication(z_2 ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdLoaded(z_2 ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdStart(z_2 ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            // Start is reported as opened. VungleAdListener reports opened on click instead.
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }
}
