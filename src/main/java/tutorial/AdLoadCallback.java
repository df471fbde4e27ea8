/*
 * Routes native ad load results into one of two LiveData holders on the application instance,
 * chosen by mode: mode 0 feeds memberLiveData, any other mode feeds drawingLiveData. A loaded ad
 * is published as the value and a failure publishes null, so observers read null as "no ad".
 */
package tutorial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import ads.NativeAdResult;

import ads.AdEventReporter;

public final class AdLoadCallback extends AdEventReporter {
    /**
     * Fixed at construction; the load callbacks branch on 0 against everything else, while a show
     * failure reacts only to 1.
     */
    public final int mode;

    public AdLoadCallback(int mode) {
        this.mode = mode;
    }

    @Override // adevents.AdEventReporter
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                // setValue must run on the main thread and delivers at once, whereas postValue in
                // the other branch may be called from any thread and delivers later.
                MyApplication.instance.memberLiveData.setValue(null);
                return;
            default:
                MyApplication.instance.drawingLiveData.postValue(null);
                return;
        }
    }

    @Override // adevents.AdEventReporter
    public final void onAdFailedToShow(AdError adError) {
        switch (this.mode) {
            case 1:
                MyApplication.instance.drawingLiveData.postValue(null);
                return;
        }
    }

    @Override // adevents.AdEventReporter
    public final void onNativeAdLoaded(NativeAdResult nativeAdResult) {
        switch (this.mode) {
            case 0:
                MyApplication.instance.memberLiveData.setValue(nativeAdResult);
                return;
            default:
                MyApplication.instance.drawingLiveData.postValue(nativeAdResult);
                return;
        }
    }

    @Override // adevents.AdEventReporter
    public final void onAdShown() {
    }
}
