/*
 * Sets the language and builds the StickerViewPosition binding from the root and the ViewPager2.
 * It then picks the FragmentTabAdapter type from a stored remote value before any page is created.
 * The root gets an InsetsListener that reads the same binding through stickerViewPosition.
 * loadPageAds then starts the three page ads. Each reports to an AdLoadCallback with its own code
 * 10, 11 or 12, or, when switched off, puts null on one of the application's LiveData fields.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import adapters.FragmentTabAdapter;
import ads.AdManager;
import app.ads.AdLoadCallback;
import binding.StickerViewPosition;
import prefs.AppPreferences;
import tutorial.InsetsListener;

/**
 * Onboarding pager. With the remote key native_full_onboarding_1 on (anything but "0") the pages
 * include the two full-screen tutorial pages (adapter type 2, six pages); with "0" only the four
 * onboarding pages are shown (type 1). The last page's "next" opens the start screen.
 */
public final class OnBordingActivity extends AppCompatActivity {
    /** The screen's view binding; the page listeners read binding.viewPager. */
    public StickerViewPosition binding;
    /** The same binding, as the insets listener reads it. */
    public StickerViewPosition stickerViewPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication.setLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onbording);
        View root = findViewById(R.id.onboardingRoot);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        // Both fields are assigned before the adapter and the insets listener are attached, so
        // neither finds them unset.
        binding = new StickerViewPosition(root, viewPager, 0);
        stickerViewPosition = binding;

        // A missing value defaults to "1", so the six-page flow is the default; only the exact
        // string "0" picks type 1.
        String fullScreenNative = AppPreferences.getInstance(this).getString("native_full_onboarding_1", "1");
        int type = "0".equals(fullScreenNative) ? 1 : 2;
        viewPager.setAdapter(new FragmentTabAdapter(this, type));
        root.setOnApplyWindowInsetsListener(new InsetsListener(this));
        loadPageAds();
    }

    /**
     * First load of the native ads of the three onboarding pages (their later resumes reload them
     * through LifecycleEventHandler). Each remote key native_on_boarding_one/two/three at "0"
     * switches its ad off: the page's LiveData then gets null and the page hides the ad frame.
     */
    private void loadPageAds() {
        MyApplication app = MyApplication.instance;
        // Without the application instance no ad ids are known: nothing is loaded and no LiveData
        // is cleared.
        if (app == null) {
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance(this);
        // Same rule for all three keys: absent or any value but "0" loads the ad, and only "0"
        // skips it.
        if (!"0".equals(prefs.getString("native_on_boarding_one", "1"))) {
            AdManager.getInstance().loadNativeAd(this, app.nativeAdIdOnboarding, R.layout.native_large, new AdLoadCallback(10));
        } else {
            // The first page pairs with socketStateLiveData, the second with userLiveData and the
            // third with drawingLiveData, and these pairings must stay in step with the pages that
            // observe them. setValue is the main-thread setter, which holds here since this runs
            // inside onCreate.
            app.socketStateLiveData.setValue(null);
        }
        if (!"0".equals(prefs.getString("native_on_boarding_two", "1"))) {
            AdManager.getInstance().loadNativeAd(this, app.nativeAdIdOnboardingSecond, R.layout.native_large, new AdLoadCallback(11));
        } else {
            app.userLiveData.setValue(null);
        }
        if (!"0".equals(prefs.getString("native_on_boarding_three", "1"))) {
            AdManager.getInstance().loadNativeAd(this, app.nativeAdIdOnboardingThird, R.layout.native_large, new AdLoadCallback(12));
        } else {
            app.drawingLiveData.setValue(null);
        }
    }
}
