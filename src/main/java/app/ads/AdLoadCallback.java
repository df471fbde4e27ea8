/*
 * Routes ad events to application-wide holders, picking the target from the mode fixed at
 * construction. Each override switches on mode, reads the shared MyApplication.instance when the
 * event arrives, and writes either the native ad result or null into one of its MutableLiveData
 * holders, so observers get an ad or a cleared slot. Interstitial loads go the other way: the
 * AdInstance is stored in a plain application field for later use. Nothing is cached in this
 * object beyond mode, so the application must already exist before events arrive for most modes.
 */
package app.ads;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import ads.AdInstance;

import ads.NativeAdResult;

import ads.AdEventReporter;

/**
 * One reporter per ad slot. Mode 0 is the optional slot, 1 and 2 the interstitials, 3 full screen
 * and 4 messageLiveData. Modes 5/10 are small, 6/11 medium, 7/12 banner and 8/9 large. Any other
 * value ignores every event.
 */
public final class AdLoadCallback extends AdEventReporter {
    // Selects which application slot this callback updates
    public final int mode;

    /**
     * The mode is not checked here. Because it is final, one instance serves one slot for its
     * whole life, and each new slot needs its own instance.
     */
    public AdLoadCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Clicks need no handling in any mode.
     */
    @Override
    public final void onAdClicked() {
    }

    /**
     * Example: a mode 6 instance that fails to load posts null to mediumNativeAd. A mode 11
     * instance writes to the same holder, so whichever of the two posts last decides what
     * observers of mediumNativeAd see.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failure passes null to the mode's holder, the same call that onNativeAdLoaded makes
        // with the result. Interstitial modes 1 and 2 take no action here.
        switch (mode) {
            // Mode 0 tolerates a missing application or holder and then does nothing.
            case 0: {
                // The instance is read on every event rather than kept, so a callback created
                // early still sees whatever application exists when the event fires.
                MyApplication application = MyApplication.instance;
                MutableLiveData<Object> liveData;
                if (application != null) {
                    liveData = application.optionalNativeAd;
                } else {
                    liveData = null;
                }
                // The holder field itself may be null as well as the application, and in either
                // case the event is dropped without error.
                if (liveData != null) {
                    liveData.postValue(null);
                }
                return;
            }
            // From here on, except mode 7, the application is passed to Intrinsics.checkNotNull before its field is
            // read; a null instance would fail on that field.
            case 3: {
                MyApplication application = MyApplication.instance;
                // Intrinsics.checkNotNull throws a NullPointerException when the instance is null,
                // so this mode needs the application to exist before any failure is reported.
                Intrinsics.checkNotNull(application);
                application.fullScreenNativeAd.postValue(null);
                return;
            }
            case 4: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                // setValue delivers to observers at once and must run on the main thread, whereas
                // the other modes use postValue, which schedules delivery on the main thread from
                // any thread.
                application.messageLiveData.setValue(null);
                return;
            }
            case 5: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.smallNativeAd.postValue(null);
                return;
            }
            case 6: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.mediumNativeAd.postValue(null);
                return;
            }
            // Mode 7 is guarded like mode 0, while mode 12 reaches the same banner holder without
            // the null checks.
            case 7: {
                MyApplication application = MyApplication.instance;
                MutableLiveData<Object> liveData;
                if (application != null) {
                    liveData = application.bannerNativeAd;
                } else {
                    liveData = null;
                }
                if (liveData != null) {
                    liveData.postValue(null);
                }
                return;
            }
            case 8: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                // Modes 8 and 9 both post to largeNativeAd. Because postValue keeps only the last
                // pending value, a result followed by a null posted before the main thread runs
                // reaches observers as null.
                application.largeNativeAd.postValue(null);
                return;
            }
            case 9: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.largeNativeAd.postValue(null);
                return;
            }
            case 10: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.smallNativeAd.postValue(null);
                return;
            }
            case 11: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.mediumNativeAd.postValue(null);
                return;
            }
            case 12: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.bannerNativeAd.postValue(null);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Interstitial modes 1 and 2 are not handled here either, so an AdInstance already stored in
     * resumeAdCallback or splashAdCallback stays in place after a show failure.
     */
    @Override
    public final void onAdFailedToShow(AdError error) {
        // This mirrors onAdFailedToLoad, except that mode 4 has no case here and falls to the
        // default, leaving messageLiveData untouched.
        switch (mode) {
            case 0: {
                MyApplication application = MyApplication.instance;
                MutableLiveData<Object> liveData;
                if (application != null) {
                    liveData = application.optionalNativeAd;
                } else {
                    liveData = null;
                }
                if (liveData != null) {
                    liveData.postValue(null);
                }
                return;
            }
            case 3: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.fullScreenNativeAd.postValue(null);
                return;
            }
            case 5: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.smallNativeAd.postValue(null);
                return;
            }
            case 6: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.mediumNativeAd.postValue(null);
                return;
            }
            case 7: {
                MyApplication application = MyApplication.instance;
                MutableLiveData<Object> liveData;
                if (application != null) {
                    liveData = application.bannerNativeAd;
                } else {
                    liveData = null;
                }
                if (liveData != null) {
                    liveData.postValue(null);
                }
                return;
            }
            case 8: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.largeNativeAd.postValue(null);
                return;
            }
            case 9: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.largeNativeAd.postValue(null);
                return;
            }
            case 10: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.smallNativeAd.postValue(null);
                return;
            }
            case 11: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.mediumNativeAd.postValue(null);
                return;
            }
            case 12: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.bannerNativeAd.postValue(null);
                return;
            }
            default:
                return;
        }
    }

    /**
     * This is the only hook the interstitial modes respond to, and the native modes ignore it.
     * Each call replaces the field's previous AdInstance, and the argument is stored without a
     * null check, so a null would clear the field.
     */
    @Override
    public final void onAdLoaded(AdInstance adInstance) {
        switch (mode) {
            case 1: {
                // This log line is written before the null check, so it appears even when the
                // missing application then causes a throw.
                Log.e("Intersial", "==> onApInterstitialLoad");
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                // Mode 1 fills resumeAdCallback, and mode 2 fills splashAdCallback.
                application.resumeAdCallback = adInstance;
                return;
            }
            case 2: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                // Mode 2 keeps its AdInstance separate from mode 1's, so loading one never
                // replaces the other.
                application.splashAdCallback = adInstance;
                return;
            }
            default:
                return;
        }
    }

    /**
     * Modes 1 and 2 fall to the default and ignore native results, so passing a native result to
     * an interstitial instance has no effect.
     */
    @Override
    public final void onNativeAdLoaded(NativeAdResult nativeAdResult) {
        switch (mode) {
            // Here both the application and the holder may be absent, and then the result is
            // dropped.
            case 0: {
                MyApplication application = MyApplication.instance;
                if (application != null) {
                    MutableLiveData<Object> liveData = application.optionalNativeAd;
                    if (liveData != null) {
                        // The result object is posted as received and is not copied or checked, so
                        // a null result clears the optional holder just as a failure does.
                        liveData.postValue(nativeAdResult);
                    }
                }
                return;
            }
            case 3: {
                // This log line is only written for mode 3, before the null check on the
                // application.
                Log.e("HHHHHHH", "==> onNativeAdLoaded");
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.fullScreenNativeAd.postValue(nativeAdResult);
                return;
            }
            case 4: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                // Unlike postValue, this call delivers the result to active observers before it
                // returns.
                application.messageLiveData.setValue(nativeAdResult);
                return;
            }
            case 5: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.smallNativeAd.postValue(nativeAdResult);
                return;
            }
            case 6: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.mediumNativeAd.postValue(nativeAdResult);
                return;
            }
            case 7: {
                MyApplication application = MyApplication.instance;
                MutableLiveData<Object> liveData;
                if (application != null) {
                    liveData = application.bannerNativeAd;
                } else {
                    liveData = null;
                }
                if (liveData != null) {
                    liveData.postValue(nativeAdResult);
                }
                return;
            }
            case 8: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.largeNativeAd.postValue(nativeAdResult);
                return;
            }
            case 9: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.largeNativeAd.postValue(nativeAdResult);
                return;
            }
            case 10: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.smallNativeAd.postValue(nativeAdResult);
                return;
            }
            case 11: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.mediumNativeAd.postValue(nativeAdResult);
                return;
            }
            case 12: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.bannerNativeAd.postValue(nativeAdResult);
                return;
            }
            // Any mode outside 0 and 3 to 12 ends here, as do modes 1 and 2.
            default:
                return;
        }
    }
}
