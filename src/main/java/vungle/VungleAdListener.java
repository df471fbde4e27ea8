package vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.e3;
import com.vungle.ads.v_2;
import com.vungle.ads.z_2;
import com.vungle.mediation.VungleInterstitialAdapter;

/**
 * Each event is passed on only when j(adapter) returns non-null; otherwise it is dropped. The
 * value is fetched again on every call.
 */
public final class VungleAdListener implements v_2 {
    public final VungleInterstitialAdapter adapter;

    public VungleAdListener(VungleInterstitialAdapter vungleInterstitialAdapter) {
        this.adapter = vungleInterstitialAdapter;
    }

    @Override
    public void onAdClicked(z_2 ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            // One click is reported twice, first as clicked and then as opened. VunglePlayListener
            // instead reports opened on start.
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdEnd(z_2 ad) {
    }

    @Override
    public void onAdFailedToLoad(z_2 ad, e3 error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        // Load failures are logged as warnings and also passed on. Play failures below are only
        // logged.
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }

    @Override
    public void onAdFailedToPlay(z_2 ad, e3 error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public void onAdImpression(z_2 ad) {
    }

    @Override
    public void onAdLeftApplication(z_2 ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdLoaded(z_2 ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdStart(z_2 ad) {
    }
}
