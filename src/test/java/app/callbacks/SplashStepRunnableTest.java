package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.LanguageActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.LaunchFlowTest;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash step takes the remote key splash_open_ads to choose its ad (none, app-open,
 * interstitial, by whether the language screen was seen, unknown value); with the stand-ins
 * answering "no ad", every choice must leave the splash exactly once, for the language screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStepRunnableTest {

    @Test
    public void everySplashAdChoiceHandsOnOnce() {
        // {splash_open_ads, IS_LANGUAGE_OPENED, IS_USER, native_language_one}
        String[][] cases = {
                {"0", "false", "false", "0"},   // no splash ad, language ad switched off
                {"1", "false", "true", "2"},    // app-open ad, then the preloaded interstitial
                {"2", "false", "true", "1"},    // splash interstitial, then the preloaded one
                {"3", "true", "false", "1"},    // language seen: timed interstitial
                {"7", "false", "false", "1"},   // unknown value: straight on
        };
        for (String[] c : cases) {
            LaunchFlowTest.freshInstall();
            MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
            prefs.AppPreferences.getInstance(app).prefs.edit()
                    .putString("splash_open_ads", c[0])
                    .putBoolean("IS_LANGUAGE_OPENED", Boolean.parseBoolean(c[1]))
                    .putBoolean("IS_USER", Boolean.parseBoolean(c[2]))
                    .putString("native_language_one", c[3])
                    .commit();
            SplashActivity splash = LaunchFlowTest.open(SplashActivity.class);
            Intent next = LaunchFlowTest.nextStarted(splash);
            assertNotNull("splash_open_ads=" + c[0] + " never left the splash", next);
            assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertTrue("native ad step ended, case " + c[0], splash.nativeAdFinished);
            LaunchFlowTest.idle(15_000);
            assertNull("splash_open_ads=" + c[0] + " left the splash twice", shadowOf(splash).getNextStartedActivity());
        }
    }
}
