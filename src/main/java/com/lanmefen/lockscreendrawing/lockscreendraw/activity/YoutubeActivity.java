/*
 * Reads the video id from the launching intent and loads the YouTube embed page for it in a
 * WebView with JavaScript and gesture-free playback enabled. Back goes through
 * AppUtils.showInterAllInterstitial, whose closing action finishes the screen while exitMode is 0.
 * The activity forwards pause and resume to the WebView and destroys it in onDestroy, before
 * super.onDestroy.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import app.callbacks.YoutubeAdListener;
import app.utils.AppUtils;

/**
 * Plays one tutorial video (intent extra video_id) in the YouTube embedded player. Leaving goes
 * through the interstitial.
 */
public final class YoutubeActivity extends AppCompatActivity {
    public static final String EXTRA_VIDEO_ID = "video_id";
    /** What to do once the interstitial is over: 0 = close the screen. */
    public int exitMode;
    public String videoId;
    public WebView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        playerView = findViewById(R.id.youtubePlayerView);
        WebSettings settings = playerView.getSettings();
        // The embedded player is a JavaScript page, and autoplay in the URL only starts playback
        // without a tap because the next line turns off the media gesture requirement.
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        playerView.setWebChromeClient(new WebChromeClient());
        playerView.setWebViewClient(new WebViewClient());
        // Without the extra the WebView stays empty; the screen still opens and back still works.
        if (videoId != null) {
            // The id is placed in the embed path, followed by the autoplay and playsinline query
            // parameters.
            playerView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1&playsinline=1");
        }

        // exitMode is set to 0 before the ad step so its closing action finishes the screen.
        AppUtils.setBackAction(this, () -> {
            exitMode = 0;
            showInterstitialAd();
        });
    }

    public final void showInterstitialAd() {
        AppUtils.showInterAllInterstitial(this, mode -> new YoutubeAdListener(this, mode), () -> {
            if (exitMode == 0) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            // Lets the WebView pause processing such as playback while the screen is hidden;
            // onResume below resumes it.
            playerView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (playerView != null) {
            // Destroyed before super.onDestroy; the field stays non-null, but the WebView must not
            // be used after this.
            playerView.destroy();
        }
        super.onDestroy();
    }
}
