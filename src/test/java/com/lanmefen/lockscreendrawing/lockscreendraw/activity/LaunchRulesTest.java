package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static com.lanmefen.lockscreendrawing.lockscreendraw.activity.LaunchFlowTest.follow;
import static com.lanmefen.lockscreendrawing.lockscreendraw.activity.LaunchFlowTest.idle;
import static com.lanmefen.lockscreendrawing.lockscreendraw.activity.LaunchFlowTest.open;
import static com.lanmefen.lockscreendrawing.lockscreendraw.activity.LaunchFlowTest.pageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import ads.AdInstance;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The rules the launch jobs rest on: saved language, remote switches, the start screen's paths. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRulesTest {

    @Before
    public void freshDevice() {
        LaunchFlowTest.freshInstall();
    }

    /** A language saved before is shown chosen; a code with a region gives language and country. */
    @Test
    public void savedLanguageIsPreselectedAndRegionApplied() {
        com.facebook.login.y_2.c(RuntimeEnvironment.getApplication()).c("select_language", "pt-BR");
        LanguageActivity language = open(LanguageActivity.class);
        idle(200);
        assertEquals(4, language.selectedPosition);
        assertEquals(View.VISIBLE, language.findViewById(R.id.btnDone).getVisibility());
        RecyclerView rows = language.findViewById(R.id.rvLanguage);
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.isSelected());
        rows.scrollToPosition(4);
        idle(200);
        assertTrue(rows.findViewHolderForAdapterPosition(4).itemView.isSelected());
        Locale locale = language.getResources().getConfiguration().locale;
        assertEquals("pt", locale.getLanguage());
        assertEquals("BR", locale.getCountry());
    }

    /** Remote keys: no full-screen native → the four plain pages; the seasonal artwork switch. */
    @Test
    public void remoteKeysShapeOnboarding() throws Exception {
        prefs.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putString("native_full_onboarding_1", "0")
                .putString("Onboarding_and_Home_Screen", "1")
                .commit();
        OnBordingActivity onboarding = open(OnBordingActivity.class);
        ViewPager2 pager = onboarding.binding.viewPager;
        assertEquals(4, pager.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i, false);
            assertEquals(null, pageView(onboarding, i, R.id.flAdNative));
            assertEquals("page " + i, View.VISIBLE, pageView(onboarding, i, R.id.ivNewHalloweenImage).getVisibility());
            assertEquals("page " + i, View.GONE, pageView(onboarding, i, R.id.ivOldImage).getVisibility());
        }
        pageView(onboarding, 3, R.id.btnNext).performClick();
        follow(onboarding, StartActivity.class);
    }

    /** A link ignores repeat taps for a second; get started reaches home even with an unready held interstitial. */
    @Test
    public void startScreenGuardsLinksAndReachesHomeWithHeldAd() throws Exception {
        StartActivity start = open(StartActivity.class);
        View privacy = start.findViewById(R.id.tvPrivacyPolicy);
        privacy.performClick();
        assertFalse(privacy.isEnabled());
        idle(1100);
        assertTrue(privacy.isEnabled());

        MyApplication.instance.splashAdCallback = new AdInstance(2); // held, nothing loaded
        start.findViewById(R.id.btnGetStart).performClick();
        follow(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    /** Get started with a ready held interstitial: it shows, is closed, and home opens once. */
    @Test
    public void getStartedThroughShownInterstitialOpensHomeOnce() throws Exception {
        StartActivity start = open(StartActivity.class);
        int[] shown = {0};
        AdInstance held = new AdInstance(2);
        held.interstitialAd = new InterstitialAd() {
            FullScreenContentCallback callback;
            @Override public String getAdUnitId() { return "unit-start"; }
            @Override public ResponseInfo getResponseInfo() { return null; }
            @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
            @Override public void setOnPaidEventListener(OnPaidEventListener l) { }
            @Override public void show(Activity activity) {
                shown[0]++;
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent(); // the user closes it
            }
        };
        MyApplication.instance.splashAdCallback = held;
        start.findViewById(R.id.btnGetStart).performClick();
        follow(start, MainActivity.class);
        assertEquals(1, shown[0]);
        assertTrue(start.isFinishing());
        idle(5000);
        assertEquals("home opened twice", null, org.robolectric.Shadows.shadowOf(start).getNextStartedActivity());
    }
}
