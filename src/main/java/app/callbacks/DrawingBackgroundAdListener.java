/*
 * Forwards ad events for the drawing background screen. The next-action callback resumes the
 * activity through continueAfterAd in every mode. For mode 1 only, showing an ad or failing to
 * show one records the current time under time_interval in the preference store.
 */
package app.callbacks;

import ads.AdEventReporter;
import prefs.TimeStamps;

import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawingBackgroundActivity;

public final class DrawingBackgroundAdListener extends AdEventReporter {
    public final int mode;
    public final DrawingBackgroundActivity activity;

    public DrawingBackgroundAdListener(DrawingBackgroundActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNextAction() {
        int currentMode = mode;
        DrawingBackgroundActivity drawingBackgroundActivity = activity;
        // Modes differ only in the ad callbacks below; both branches here continue after the ad.
        switch (currentMode) {
            case 0: {
                drawingBackgroundActivity.continueAfterAd();
                return;
            }
            default: {
                drawingBackgroundActivity.continueAfterAd();
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // A failed show stores the same time_interval stamp as a shown ad; other modes return
        // without saving.
        switch (mode) {
            case 1:
                TimeStamps.saveTime(PreferenceStore.getInstance(activity), "time_interval");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (mode) {
            case 1:
                TimeStamps.saveTime(PreferenceStore.getInstance(activity), "time_interval");
                return;
            default:
                return;
        }
    }
}
