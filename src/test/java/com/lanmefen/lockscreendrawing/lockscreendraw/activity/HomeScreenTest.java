/*
 * Exercises the home screen and the screens it opens by clicking bound views, then checks what
 * came out: the next Intent recorded by Robolectric's shadow, the dialog shown, or the latest
 * toast. Preferences written before open() pick the home design or the interstitial mode. The
 * active network is the one state shared across tests: it is saved before each test and put back
 * after, because several tests go offline. Each started() call consumes one recorded Intent, so
 * the order of clicks and reads matters.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ratedialog.RateUsDialog;

/**
 * The home screen's jobs as a new user meets them: start drawing, share, settings,
 * how-to-use, rate us, exit and no internet, with the ad stand-ins answering "no ad".
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends RoomsHarness {
    /**
     * The network info present when the test began, put back by backOnline so an offline test does
     * not leave the next test offline.
     */
    private NetworkInfo online;

    @Before
    public void rememberNetwork() {
        online = connectivity().getActiveNetworkInfo();
    }

    @After
    public void backOnline() {
        shadowOf(connectivity()).setActiveNetworkInfo(online);
    }

    // ---------------------------------------------------------------- helpers

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static Intent started(Activity from) {
        // Removes and returns the next recorded start, or null when there is none, so each call
        // sees a different Intent.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void assertShareIntent(Activity from) {
        // The started Intent is unwrapped by chosen(), then must be a plain-text send whose text
        // begins with the recommendation string and holds the store link for this package.
        Intent send = chosen(started(from));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(from.getString(R.string.let_me_recommend_you_this_application)));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + from.getPackageName()));
    }

    private static View row(RecyclerView list, int position, int id) {
        // Measures the list exactly 1080 by 20000 and lays it out, so every row gets a view
        // holder. This runs on every call, so a row changed by a click is laid out again before it
        // is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // ---------------------------------------------------------------- jobs

    /** Start drawing opens the drawing screen, from the older and from the Halloween design. */
    @Test
    public void j6_startDrawingOpensDrawingScreenInBothDesigns() {
        MainActivity home = open(MainActivity.class);
        assertEquals(View.VISIBLE, home.binding.clStartDrawingOldUi.getVisibility());
        home.binding.llStartDrawing.performClick();
        Intent draw = started(home);
        assertNotNull("start drawing opened nothing", draw);
        DrawTogetherActivity drawing = open(DrawTogetherActivity.class, draw);

        // "1" selects the Halloween home design for the next open().
        prefs.AppPreferences.getInstance(app).prefs.edit().putString("Onboarding_and_Home_Screen", "1").commit();
        MainActivity halloween = open(MainActivity.class);
        assertEquals(View.VISIBLE, halloween.binding.clStartDrawingHalloweenUi.getVisibility());
        halloween.binding.llStartDrawingHalloween.performClick();
        awaitStart(halloween, DrawTogetherActivity.class);
        // Starting drawing a second time must finish the drawing screen opened first.
        assertTrue("the earlier drawing screen stayed", drawing.isFinishing());
    }

    /**
     * inter_all "2" (interstitials spaced in time) while no interstitial has loaded: start drawing,
     * and the drawing screen's background button, still open their screens.
     */
    @Test
    public void timedInterstitialsWithoutALoadedAdStillOpenTheScreens() {
        prefs.AppPreferences.getInstance(app).prefs.edit().putString("inter_all", "2").commit();
        MainActivity home = open(MainActivity.class);
        home.binding.llStartDrawing.performClick();
        DrawTogetherActivity drawing = open(DrawTogetherActivity.class, awaitStart(home, DrawTogetherActivity.class));
        drawing.binding.ivBackGround.performClick();
        awaitStart(drawing, DrawingBackgroundActivity.class);
    }

    /** Share opens a send chooser with the recommendation and the store link. */
    @Test
    public void j7_shareAppOpensSendChooser() {
        MainActivity home = open(MainActivity.class);
        home.binding.llShareApp.performClick();
        assertShareIntent(home);
    }

    /** Settings opens; share, privacy and rate work, back closes it. */
    @Test
    public void j7_settingsEntriesWork() {
        MainActivity home = open(MainActivity.class);
        home.binding.llSetting.performClick();
        SettingActivity settings = follow(home, SettingActivity.class).get();

        settings.findViewById(R.id.llShareApp).performClick();
        assertShareIntent(settings);

        // A handler is registered for this VIEW intent before the click, so the privacy row's
        // start has a target.
        Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
        addHandler(settings, privacy);
        settings.findViewById(R.id.llPrivacyPolicy).performClick();
        Intent opened = started(settings);
        assertNotNull("privacy opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://policy.example/privacy", opened.getDataString());

        settings.findViewById(R.id.llRateUs).performClick();
        assertTrue(shownDialog() instanceof RateUsDialog);
        // Dismissed so that later steps do not find this dialog still showing.
        shownDialog().dismiss();

        settings.findViewById(R.id.ivBack).performClick();
        // Back is given 200 ms before finishing is checked.
        idle(200);
        assertTrue("back did not close settings", settings.isFinishing());
    }

    /** How-to-use opens; a tap opens one row and closes the open one; a video row plays its id. */
    @Test
    public void j7_howToUseAccordionAndVideo() {
        MainActivity home = open(MainActivity.class);
        home.binding.llHowToUse.performClick();
        HowToUseActivity howTo = follow(home, HowToUseActivity.class).get();
        RecyclerView list = howTo.findViewById(R.id.rvHowToUse);
        // Row 0 starts open and row 2 closed.
        assertEquals(View.VISIBLE, row(list, 0, R.id.llAnswerContainer).getVisibility());
        assertEquals(View.GONE, row(list, 2, R.id.llAnswerContainer).getVisibility());

        // Opening row 2 must close row 0, so only one answer is open at a time.
        row(list, 2, R.id.rlQuestion).performClick();
        assertEquals(View.VISIBLE, row(list, 2, R.id.llAnswerContainer).getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.llAnswerContainer).getVisibility());

        row(list, 0, R.id.rlVideo).performClick();
        Intent video = started(howTo);
        assertNotNull("the video row opened nothing", video);
        assertEquals(YoutubeActivity.class.getName(), video.getComponent().getClassName());
        // The video id travels as the "video_id" extra and must reach the player's videoId field.
        assertEquals(howTo.getString(R.string.how_to_use_video_id), video.getStringExtra("video_id"));
        YoutubeActivity player = open(YoutubeActivity.class, video);
        assertEquals(howTo.getString(R.string.how_to_use_video_id), player.videoId);
        player.findViewById(R.id.ivBack).performClick();
        assertTrue("back did not close the video", player.isFinishing());
    }

    /** 1–3 stars need feedback, then mail; 4–5 stars open the store; later closes. */
    @Test
    public void j8_rateUsSendsFeedbackOrOpensStore() {
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llRateUs).performClick();
        RateUsDialog dialog = (RateUsDialog) shownDialog();
        // Two stars show the feedback box. With it empty, Done only toasts, keeps the dialog open
        // and starts nothing.
        dialog.binding.ivStarTwo.performClick();
        assertEquals(View.VISIBLE, dialog.binding.edtFeedBack.getVisibility());
        dialog.binding.btnDone.performClick();
        assertEquals(settings.getString(R.string.please_enter_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(started(settings));

        dialog.binding.edtFeedBack.setText("the brush is too thin");
        dialog.binding.btnDone.performClick();
        // With feedback, Done sends a mailto: SENDTO, through the chooser, whose text holds what
        // was typed.
        Intent mail = chosen(started(settings));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("the brush is too thin"));
        assertFalse(dialog.isShowing());

        settings.findViewById(R.id.llRateUs).performClick();
        dialog = (RateUsDialog) shownDialog();
        // Five stars skip the feedback and open the store page for this package.
        dialog.binding.ivStarFive.performClick();
        dialog.binding.btnDone.performClick();
        Intent store = started(settings);
        assertNotNull("5 stars opened nothing", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanmefen.lockscreendrawing.lockscreendraw", store.getDataString());
        assertFalse(dialog.isShowing());

        settings.findViewById(R.id.llRateUs).performClick();
        dialog = (RateUsDialog) shownDialog();
        dialog.binding.btnCancel.performClick();
        assertFalse(dialog.isShowing());
        assertNull(started(settings));
    }

    /** Back on home asks; cancel closes the dialog, exit closes the app. */
    @Test
    public void j9_backOnHomeAsksBeforeExit() {
        MainActivity home = open(MainActivity.class);
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = shownDialog();
        // Waits 500 ms so any ad request has settled before the ad slot is checked.
        idle(500);
        assertEquals("the ad slot stays without an ad", View.GONE, exit.findViewById(R.id.layoutAdNative).getVisibility());
        exit.findViewById(R.id.btnCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.getOnBackPressedDispatcher().onBackPressed();
        exit = shownDialog();
        exit.findViewById(R.id.btnExit).performClick();
        assertFalse(exit.isShowing());
        assertTrue("exit did not close the app", home.isFinishing());
    }

    /** Offline, start drawing tells so and its button opens the Wi-Fi settings. */
    @Test
    public void j10_offlineStartDrawingShowsNoInternetDialog() {
        MainActivity home = open(MainActivity.class);
        // A null active network is how offline is modelled here.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        home.binding.llStartDrawing.performClick();
        Dialog noInternet = shownDialog();
        assertNotNull(noInternet.findViewById(R.id.tvMassage));
        assertNull("opened a screen while offline", started(home));
        noInternet.findViewById(R.id.btnOk).performClick();
        Intent wifi = started(home);
        assertNotNull("the button opened nothing", wifi);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.getAction());
    }

    // ---------------------------------------------------------------- rules and branches

    /** Home shows rate-us on the first return from drawing only, and not on a plain start. */
    @Test
    public void rateUsOnlyOnFirstReturnFromDrawing() {
        open(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // This action marks a return from the drawing screen; a plain start carries none.
        Intent back = new Intent(app, MainActivity.class).setAction("draw_together_to_main_act");
        open(MainActivity.class, back);
        RateUsDialog first = (RateUsDialog) shownDialog();
        first.binding.btnCancel.performClick();
        assertFalse(first.isShowing());
        open(MainActivity.class, back);
        // The latest dialog is still the first one, so the second return showed no new rate-us.
        assertEquals(first, ShadowDialog.getLatestDialog());
    }

    /** Rate us without a store or a mail app: the dialog says so and closes. */
    @Test
    public void rateUsWithoutStoreOrMailAppTellsAndCloses() {
        // With checkActivities on, starting an Intent that no activity resolves throws, so both
        // the store and the mail start fail.
        shadowOf(app).checkActivities(true);
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llRateUs).performClick();
        RateUsDialog dialog = (RateUsDialog) shownDialog();
        dialog.binding.ivStarFive.performClick();
        dialog.binding.btnDone.performClick();
        // A failed store start gives its own toast and still closes the dialog.
        assertEquals(settings.getString(R.string.unable_to_find_market_app), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        settings.findViewById(R.id.llRateUs).performClick();
        dialog = (RateUsDialog) shownDialog();
        dialog.binding.ivStarOne.performClick();
        dialog.binding.edtFeedBack.setText("crashes");
        dialog.binding.btnDone.performClick();
        assertEquals(settings.getString(R.string.no_email_clients_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    /** Home coming back offline says so; once online again the button only closes the dialog. */
    @Test
    public void noInternetOnResumeAndButtonOnlyClosesWhenOnline() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity home = open(MainActivity.class);
        Dialog noInternet = shownDialog();
        assertNotNull(noInternet.findViewById(R.id.tvMassage));
        // Back online before the tap, so the button only dismisses and starts nothing.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        noInternet.findViewById(R.id.btnOk).performClick();
        assertFalse(noInternet.isShowing());
        assertNull("opened the Wi-Fi settings while online", started(home));
    }
}
