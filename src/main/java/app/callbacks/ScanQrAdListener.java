/*
 * Reports ad events for ScanQrActivity. In mode 1 it saves the current time under time_interval
 * when the ad is shown or fails to show. When the ad sequence ends, it closes the activity only if
 * its sourceType is 0.
 */
package app.callbacks;

import ads.AdEventReporter;
import prefs.TimeStamps;
import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ScanQrActivity;

public final class ScanQrAdListener extends AdEventReporter {
    // Selects which variant of the callback this instance performs.
    public final int mode;
    public final ScanQrActivity activity;

    public ScanQrAdListener(ScanQrActivity scanQrActivity, int mode) {
        this.mode = mode;
        this.activity = scanQrActivity;
    }

    @Override // ads.AdEventReporter
    public final void onAdFailedToShow(AdError adError) {
        if (this.mode == 1) {
            TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
        }
    }

    @Override // ads.AdEventReporter
    public final void onNextAction() {
        // Both modes apply the same sourceType check; any sourceType other than 0 leaves the
        // activity open and does nothing else.
        switch (this.mode) {
            case 0:
                if (this.activity.sourceType == 0) {
                    this.activity.finish();
                    return;
                }
                return;
            default:
                if (this.activity.sourceType == 0) {
                    this.activity.finish();
                    return;
                }
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onAdShown() {
        if (this.mode == 1) {
            TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
        }
    }
}
