package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;

/**
 * The app's back handlers (the shrinker put them in an AndroidX package). Kind 3: back on the
 * drawing screen goes home after the interstitial. Kind 7: back on the home screen asks whether to
 * exit.
 */
public final class q0_2 extends OnBackPressedCallback {
    public final Object host;
    public final int kind;

    public q0_2(Object host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (kind == 3) {
            DrawTogetherActivity activity = (DrawTogetherActivity) host;
            activity.navigationTarget = 2;
            activity.showInterstitialAd();
        } else {
            MainActivity.exitApp((MainActivity) host);
        }
    }
}
