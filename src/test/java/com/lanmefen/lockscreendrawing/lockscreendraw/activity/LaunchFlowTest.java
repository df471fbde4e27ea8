/*
 * Walks the launch screens under Robolectric the way a new user meets them, checking each screen's
 * views, the preferences it saves and the activity it starts next. Every test starts a screen with
 * open, moves on with follow, and runs the paused main-looper clock with idle, all taken from
 * RoomsHarness. Onboarding pages are fragments inside a ViewPager2, so page and pageView look them
 * up by fragment tag instead of on the activity. The harness empties the preference stores before
 * each test, so state carries across screens only within one test. For example, the returning-user
 * mark set in j1 does not reach the other tests.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceStore;

/**
 * The launch jobs run as a new user meets them: splash, language, onboarding, start screen, home,
 * with the ad, consent, remote-config and update stand-ins answering "no ad"/"nothing to do".
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest extends RoomsHarness {

    // ---------------------------------------------------------------- the onboarding pages

    private static Fragment page(FragmentActivity activity, int position) {
        // Advancing the clock 50 ms lets the pager attach the fragment for the current item, so a
        // page only just selected can be found. A page that still does not exist fails with its
        // position in the message.
        idle(50);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id.
        // With item ids equal to positions, page 2 is found as "f2".
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        assertNotNull("page " + position + " not created", f);
        return f;
    }

    private static View pageView(FragmentActivity activity, int position, int id) {
        // requireView throws if the page has no view yet. findViewById returns null when the
        // page's layout lacks the id, and the loops below use that null to tell the swiped
        // tutorial pages apart.
        return page(activity, position).requireView().findViewById(id);
    }

    // ---------------------------------------------------------------- jobs

    /** The first launch hands on to the language screen; after home was reached once, home. */
    @Test
    public void j1_splashHandsOnToLanguageThenHomeForReturningUser() throws Exception {
        // open runs the splash and 500 ms of its clock. follow then polls for up to 8 s until the
        // splash starts an activity, and fails if that activity is not of the given type.
        SplashActivity splash = open(SplashActivity.class);
        follow(splash, LanguageActivity.class);
        // The splash must finish itself, so back from the language screen does not show it again.
        assertTrue(splash.isFinishing());

        // This happens in the same test because the @Before step clears the store. A later test
        // would again be a first launch.
        open(MainActivity.class); // the home screen marks the user as returning
        SplashActivity again = open(SplashActivity.class);
        follow(again, MainActivity.class);
    }

    /** Nothing chosen → done does nothing; choose Spanish → saved, onboarding in Spanish. */
    @Test
    public void j2_chosenLanguageIsSavedAndApplied() throws Exception {
        LanguageActivity language = open(LanguageActivity.class);
        View done = language.findViewById(R.id.btnDone);
        // The done button starts out hidden while no row is chosen.
        assertEquals(View.INVISIBLE, done.getVisibility());
        // performClick fires even on an invisible view. So the two checks below show that the
        // click handler itself refuses to go on without a choice.
        done.performClick();
        assertNull(shadowOf(language).getNextStartedActivity());
        assertFalse(language.isFinishing());

        RecyclerView rows = language.findViewById(R.id.rvLanguage);
        // The 500 ms that open ran gave the list time to lay out, so the view holder at position 1
        // exists.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // Spanish
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        // The choice is saved as the bare language code under "select_language", which the splash
        // and the language screen read back later.
        assertEquals("es", PreferenceStore.getInstance(language).sharedPreferences.getString("select_language", null));
        Activity onboarding = follow(language, OnBordingActivity.class).get();
        // The onboarding screen's resources carry the saved language, so its strings come from the
        // Spanish resources.
        assertEquals("es", onboarding.getResources().getConfiguration().locale.getLanguage());
        // The pager needs clock time to create its first page, because btnNext lives inside that
        // page fragment.
        idle(200);
        // Fragment views sit in the activity's view tree, so the activity-level lookup finds the
        // first page's button.
        assertEquals("Siguiente", ((android.widget.TextView) onboarding.findViewById(R.id.btnNext)).getText().toString());
        assertTrue(language.isFinishing());
    }

    /** Next and back move through the pages (swipe past the tutorial pages); last next → start. */
    @Test
    public void j3_onboardingPagesLeadToStartScreen() throws Exception {
        OnBordingActivity onboarding = open(OnBordingActivity.class);
        ViewPager2 pager = onboarding.binding.viewPager;
        // Reading the page count from the adapter keeps the loops correct if pages are added or
        // removed.
        int count = pager.getAdapter().getItemCount();
        pageView(onboarding, 0, R.id.btnNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        pageView(onboarding, 1, R.id.btnPre).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Each step moves exactly one page forward. With 5 pages, i runs 0 to 3 and ends on item
        // 4. Pages without a next button are moved with setCurrentItem.
        for (int i = 0; i < count - 1; i++) {
            View next = pageView(onboarding, i, R.id.btnNext);
            if (next != null) next.performClick();
            else pager.setCurrentItem(i + 1); // the tutorial pages are swiped
            assertEquals(i + 1, pager.getCurrentItem());
        }
        // This loop mirrors the forward one. For 5 pages, i runs 4 down to 1 and ends on item 0.
        for (int i = count - 1; i > 0; i--) {
            View back = pageView(onboarding, i, R.id.btnPre);
            if (back != null) back.performClick();
            else pager.setCurrentItem(i - 1); // the tutorial pages are swiped
            assertEquals(i - 1, pager.getCurrentItem());
        }
        // Passing false for smooth scrolling jumps to the last page at once, so its fragment
        // exists before pageView looks it up.
        pager.setCurrentItem(count - 1, false);
        pageView(onboarding, count - 1, R.id.btnNext).performClick();
        follow(onboarding, StartActivity.class);
        assertTrue(onboarding.isFinishing());
    }

    /** Get started → home; the links open a browser, or tell that none is there. */
    @Test
    public void j4_startScreenOpensHomeAndLinks() throws Exception {
        StartActivity start = open(StartActivity.class);
        View privacy = start.findViewById(R.id.tvPrivacyPolicy);
        privacy.performClick();
        // Robolectric's package manager knows no browser yet, so the privacy link starts nothing
        // and only shows the no-browser toast.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(start.getString(R.string.no_browser_found), ShadowToast.getTextOfLatestToast());

        // addHandler registers an app for exactly this intent. The terms link now resolves, and
        // its started intent must carry the same action and data.
        addHandler(start, new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/terms-of-service")));
        start.findViewById(R.id.tvTerms).performClick();
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://terms.example/terms-of-service", opened.getDataString());

        // This check comes last because follow takes the next started intent. The terms intent was
        // already taken above, so the one found here is the start screen's own.
        start.findViewById(R.id.btnGetStart).performClick();
        follow(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    /** From the launcher to home, every ad slot hides and no step waits for an answer. */
    @Test
    public void j27_adSlotsHideAndNothingBlocks() throws Exception {
        // The sequence is the same as j1 to j3, but at each stop every ad and shimmer container
        // must end up GONE. No screen may wait on an ad before moving on.
        SplashActivity splash = open(SplashActivity.class);
        LanguageActivity language = follow(splash, LanguageActivity.class).get();
        assertEquals(View.GONE, splash.findViewById(R.id.shimmer_container_banner).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.banner_container).getVisibility());
        // The language screen gets 200 ms so its ad request can run and hide its containers.
        idle(200);
        assertEquals(View.GONE, language.findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.shimmerLayout).getVisibility());
        ((RecyclerView) language.findViewById(R.id.rvLanguage)).findViewHolderForAdapterPosition(0).itemView.performClick();
        language.findViewById(R.id.btnDone).performClick();

        OnBordingActivity onboarding = follow(language, OnBordingActivity.class).get();
        ViewPager2 pager = onboarding.binding.viewPager;
        int count = pager.getAdapter().getItemCount();
        // slots counts every ad container found on the pages. The final check pins the layout to 5
        // such containers across all pages.
        int slots = 0;
        for (int i = 0; i < count; i++) {
            // Selecting the page without animation creates its fragment before pageView fetches
            // it.
            pager.setCurrentItem(i, false);
            View ad = pageView(onboarding, i, R.id.layoutAdNative);
            View full = pageView(onboarding, i, R.id.flAdNative);
            if (ad != null) {
                assertEquals("page " + i, View.GONE, ad.getVisibility());
                slots++;
            }
            if (full != null) {
                assertEquals("page " + i, View.GONE, full.getVisibility());
                // When the full-page ad slot hides, the page's own content must be visible, so the
                // page is never left blank.
                assertEquals("page " + i, View.VISIBLE, pageView(onboarding, i, R.id.data_lyt).getVisibility());
                slots++;
            }
        }
        assertEquals("ad slots on the onboarding pages", 5, slots);
        // Coming back to a page reloads its ad: with none, the slot hides again.
        for (int i = count - 1; i >= 0; i--) {
            pager.setCurrentItem(i, false);
            idle(500);
            View ad = pageView(onboarding, i, R.id.layoutAdNative);
            if (ad != null) assertEquals("page " + i + " again", View.GONE, ad.getVisibility());
            View full = pageView(onboarding, i, R.id.flAdNative);
            if (full != null) assertEquals("page " + i + " again", View.GONE, full.getVisibility());
        }
        pager.setCurrentItem(count - 1, false);
        pageView(onboarding, count - 1, R.id.btnNext).performClick();

        StartActivity start = follow(onboarding, StartActivity.class).get();
        idle(200);
        // The start screen's native ad slot hides after its 200 ms.
        assertEquals(View.GONE, start.findViewById(R.id.layoutAdNative).getVisibility());
        start.findViewById(R.id.btnGetStart).performClick();

        MainActivity main = follow(start, MainActivity.class).get();
        // Three seconds of clock let the home screen's delayed work run, such as its banner
        // request and the update check, before anything is checked.
        idle(3000);
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_container_banner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.banner_container).getVisibility());
        // The in-app update check ran once through its stand-in and the home screen went on.
        assertNotNull(ads.AdManager.getInstance().appUpdateManager);
        // The home screen must still be open after all of that work ran.
        assertFalse(MyApplication.instance.isReady);
        assertFalse(main.isFinishing());
    }

    /** A language saved before is shown chosen; a code with a region gives language and country. */
    @Test
    public void savedLanguageIsPreselectedAndRegionApplied() {
        // The code is saved before the screen opens, so the screen reads it while it is created.
        PreferenceStore.getInstance(app).putString("select_language", "pt-BR");
        LanguageActivity language = open(LanguageActivity.class);
        idle(200);
        // The done button is already visible because a saved choice counts as chosen.
        assertEquals(View.VISIBLE, language.findViewById(R.id.btnDone).getVisibility());
        RecyclerView rows = language.findViewById(R.id.rvLanguage);
        // The first row is not marked chosen, because the saved choice belongs to another row.
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // Row 4 is scrolled into view first, because findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        rows.scrollToPosition(4);
        idle(200);
        assertTrue(rows.findViewHolderForAdapterPosition(4).itemView.isSelected());
        // The saved "pt-BR" is applied as language "pt" with country "BR", so the code is split at
        // the hyphen.
        java.util.Locale locale = language.getResources().getConfiguration().locale;
        assertEquals("pt", locale.getLanguage());
        assertEquals("BR", locale.getCountry());
    }
}
