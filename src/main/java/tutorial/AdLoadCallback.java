package tutorial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import nativead.NativeAdResult;

import adevents.AdEventReporter;

/**
 * mode 0 sends results to memberLiveData.updateAd and every other mode to drawingLiveData.postAd.
 */
public final class AdLoadCallback extends AdEventReporter {
    public final int mode;

    public AdLoadCallback(int i) {
        this.mode = i;
    }

    @Override // adevents.AdEventReporter
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                // A failed load is published as null, the same value observers get for "no ad".
                MyApplication.instance.memberLiveData.updateAd(null);
                return;
            default:
                MyApplication.instance.drawingLiveData.postAd(null);
                return;
        }
    }

    @Override // adevents.AdEventReporter
    public final void onAdFailedToShow(AdError adError) {
        switch (this.mode) {
            // Only mode 1 reacts to a show failure. Mode 0 and all other values ignore it.
            case 1:
                MyApplication.instance.drawingLiveData.postAd(null);
                return;
        }
    }

    @Override // adevents.AdEventReporter
    public final void onAdLoaded(NativeAdResult nativeAdResult) {
        switch (this.mode) {
            case 0:
                MyApplication.instance.memberLiveData.updateAd(nativeAdResult);
                return;
            default:
                MyApplication.instance.drawingLiveData.postAd(nativeAdResult);
                return;
        }
    }

    @Override // adevents.AdEventReporter
    public final void onAdOpened() {
    }
}
