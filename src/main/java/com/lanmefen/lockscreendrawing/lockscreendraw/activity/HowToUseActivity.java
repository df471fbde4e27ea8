/*
 * Shows a vertical list of four how-to-use entries, built from string and drawable resources and
 * handed to HowToUseAdapter. The shared expandedHowToUseRow is reset before the adapter is made.
 * The back action and showInterstitialAd work as a pair: the back lambda first sets exitMode, then
 * starts the interstitial flow. The completion callback reads exitMode to decide whether the
 * screen closes.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import java.util.ArrayList;

import adapters.HowToUseAdapter;
import app.callbacks.HowToUseAdListener;
import app.drawing.model.HowToUseModel;
import app.utils.AppUtils;

/**
 * How-to-use screen: an accordion of questions (only one open at a time, the first one at start),
 * each with numbered steps, pictures and, for some, a video. Leaving goes through the interstitial.
 */
public final class HowToUseActivity extends AppCompatActivity {
    /** What to do once the interstitial is over: 0 = close the screen. */
    public int exitMode;
    /**
     * Created once in onCreate and never replaced, so it always holds the list that buildItems
     * returned.
     */
    public HowToUseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any getString call, so every title and step text
        // in buildItems is read in the stored language.
        MyApplication.setLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        // Reset on every opening, so the expanded row from an earlier visit does not carry over.
        // When the application instance is null, the reset is skipped.
        if (MyApplication.instance != null) {
            MyApplication.instance.expandedHowToUseRow = 0;
        }
        RecyclerView recyclerView = findViewById(R.id.rvHowToUse);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HowToUseAdapter(this, buildItems());
        recyclerView.setAdapter(adapter);

        // Both the back button and the system back press go through this lambda. Setting exitMode
        // to 0 before the ad makes the completion callback call finish.
        AppUtils.setBackAction(this, () -> {
            exitMode = 0;
            showInterstitialAd();
        });
    }

    /**
     * Each entry fills the same nine slots, and null marks a slot the entry leaves empty. For
     * example, the first entry carries a video id but no third step, while the third entry has no
     * video but a trailing image resource.
     */
    private ArrayList<HowToUseModel> buildItems() {
        ArrayList<HowToUseModel> items = new ArrayList<>();
        items.add(new HowToUseModel(getString(R.string.how_to_use_q1), getString(R.string.how_to_use_a1),
                getString(R.string.how_to_use_q1_step1), R.drawable.how_to_use_image_1,
                getString(R.string.how_to_use_q1_step2), null, null,
                getString(R.string.how_to_use_video_id), null));
        items.add(new HowToUseModel(getString(R.string.how_to_use_q2), getString(R.string.how_to_use_a2),
                getString(R.string.how_to_use_q2_step1), R.drawable.how_to_use_image_2,
                getString(R.string.how_to_use_q2_step2), null,
                getString(R.string.how_to_use_q2_step3), null, null));
        items.add(new HowToUseModel(getString(R.string.how_to_use_q3), getString(R.string.how_to_use_a3),
                getString(R.string.how_to_use_q3_step1), R.drawable.how_to_use_image_3,
                getString(R.string.how_to_use_q3_step2), null, null, null,
                R.drawable.how_to_use_on_off));
        items.add(new HowToUseModel(getString(R.string.how_to_use_q4), getString(R.string.how_to_use_a4),
                getString(R.string.how_to_use_q4_step1), null,
                getString(R.string.how_to_use_q4_step2), null, null, null, null));
        return items;
    }

    /**
     * The factory builds a HowToUseAdListener for whatever mode AppUtils passes in. The completion
     * lambda finishes the screen only while exitMode is 0; any other value leaves it open.
     */
    public final void showInterstitialAd() {
        AppUtils.showInterAllInterstitial(this, mode -> new HowToUseAdListener(this, mode), () -> {
            if (exitMode == 0) {
                finish();
            }
        });
    }
}
