/*
 * Ad event hooks for MainActivity, with behaviour chosen by mode. In mode 0, a loaded ad hides the
 * placeholder frame inside the home screen's ad layout. Modes 1 and 2 continue with the activity's
 * handleSelectedAction on the next action, and mode 2 also stores the current time under the
 * "time_interval" key when an ad is shown or fails to show. Every other mode ignores all of these
 * events.
 */
package app.callbacks;

import android.widget.FrameLayout;

import ads.AdEventReporter;
import prefs.TimeStamps;
import app.ui.binding.HomeBinding;
import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;

public final class MainAdCallback extends AdEventReporter {
    public final MainActivity activity;
    public final int mode;

    public MainAdCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onNextAction() {
        // Mode 0 and any unknown mode do nothing here, so the caller gets no follow-up action from
        // them.
        switch (this.mode) {
            case 1:
                this.activity.handleSelectedAction();
                return;
            case 2:
                this.activity.handleSelectedAction();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (this.mode) {
            // A failed show in mode 2 only logs the event here. The selected action runs from
            // onNextAction, which a failed show also reaches.
            case 2:
                TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:
                HomeBinding homeBinding = this.activity.binding;
                if (homeBinding == null) {
                    // binding must be set before the ad loads in mode 0, otherwise this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) homeBinding.adLayout.findViewById(R.id.fl_shimemr)).setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.mode) {
            case 2:
                TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
                return;
            default:
                return;
        }
    }
}
