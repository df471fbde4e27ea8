/*
 * Runs the background picker. onCreate registers the gallery and settings result launchers, binds
 * the views by hand into a TabHeaderBinding, seeds the selection from preferences into the
 * application's lastRoomCode, and loads the catalogue from cache or network. Back sets actionType
 * to 0 and calls handleAction, which hands continueAfterAd to the interstitial helper.
 * continueAfterAd saves and broadcasts the selection when actionType is 1, and always finishes.
 * The selected background travels between this screen and its callbacks through
 * MyApplication.lastRoomCode.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import prefs.PreferenceStore;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClientHolder;
import app.callbacks.ApiResponseCallback;
import app.callbacks.DrawingBackgroundAdListener;
import app.callbacks.DrawingBackgroundCallback;
import app.callbacks.DrawingBackgroundClickListener;
import app.tasks.DispatchRunnable;
import app.ui.binding.TabHeaderBinding;
import app.utils.AppUtils;
import models.BackgroundCategory;

/**
 * Background picker of the drawing screen: category tabs of catalogue backgrounds (plus the plain
 * "default" one), "done" applies the selected one to the room's drawing, the gallery button
 * uploads an own picture as the room's background. Leaving and applying go through the
 * interstitial; continueAfterAd() then does what actionType says (0 close, 1 apply).
 */
public final class DrawingBackgroundActivity extends AppCompatActivity {
    /** The catalogue is fetched again once the cached copy is older than this. */
    public static final long CACHE_MILLIS = 3 * 60 * 60 * 1000L;

    public PreferenceStore ePreferences;
    public TabHeaderBinding binding;
    public ActivityResultLauncher<String> imagePickerLauncher;
    public ActivityResultLauncher<Intent> appSettingsLauncher;
    /** 0: close the screen, 1: apply the selected background (after the interstitial). */
    public int actionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated, so the chosen language is
        // already set when views and strings load.
        MyApplication.setLanguage(this);
        super.onCreate(savedInstanceState);
        // Both launchers are registered in onCreate, before the activity starts, as
        // registerForActivityResult requires. Each result gets a new DrawingBackgroundCallback:
        // kind 0 for the picked content Uri (null when the picker is cancelled) and kind 1 for the
        // settings result.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> new DrawingBackgroundCallback(this, 0).onActivityResult(uri));
        appSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> new DrawingBackgroundCallback(this, 1).onActivityResult(result));

        setContentView(R.layout.activity_drawing_background);
        // Views are passed by position, so the argument order must match TabHeaderBinding's
        // constructor. A wrong cast throws ClassCastException here.
        binding = new TabHeaderBinding(
                (RelativeLayout) findViewById(R.id.drawingBackgroundRoot),
                findViewById(R.id.viewLine),
                (AppCompatButton) findViewById(R.id.btnDone),
                (ImageView) findViewById(R.id.ivBack),
                (ImageView) findViewById(R.id.ivGallery),
                (CustomTabLayout) findViewById(R.id.tblBackgroundCategory),
                (RelativeLayout) findViewById(R.id.rlToolbar),
                (TextView) findViewById(R.id.tvTitle),
                (ViewPager) findViewById(R.id.vpBackground));

        ePreferences = PreferenceStore.getInstance(this);
        MyApplication app = MyApplication.instance;
        if (app != null && ePreferences != null) {
            // The selection starts at the room's current background.
            app.lastRoomCode = ePreferences.sharedPreferences.getString("selected_background_image", "default");
        }

        // Click kinds 0, 1 and 2 go to one listener class, which tells the buttons apart by kind.
        binding.ivIcon.setOnClickListener(new DrawingBackgroundClickListener(this, 0));
        binding.btnAction.setOnClickListener(new DrawingBackgroundClickListener(this, 1));
        ((View) binding.viewDivider).setOnClickListener(new DrawingBackgroundClickListener(this, 2));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Reset to 0 before handleAction, so back always closes without applying, even if
                // an earlier action left 1.
                actionType = 0;
                handleAction();
            }
        });

        loadCategories();
    }

    /** Cached catalogue when fresh, else a new request (ApiResponseCallback type 0 caches it). */
    private void loadCategories() {
        long lastCall = ePreferences.sharedPreferences.getLong("last_background_api_call_time", 0L);
        String json = ePreferences.sharedPreferences.getString("api_background_category_array_list_json", "");
        // Example: a fetch saved at 1,000,000 ms stays fresh through 11,800,000 ms (three hours is
        // 10,800,000 ms). A stored time of 0 means never fetched, so it always fetches again.
        boolean fresh = lastCall != 0L && System.currentTimeMillis() <= lastCall + CACHE_MILLIS;
        // An empty or missing JSON string, or one that parses to null, falls through to the
        // network request.
        if (fresh && json != null && !json.isEmpty()) {
            ArrayList<BackgroundCategory> categories = new Gson().fromJson(json, new TypeToken<ArrayList<BackgroundCategory>>() {
            }.getType());
            if (categories != null) {
                // Posted to the main looper instead of handled inline, so the tabs are filled
                // after onCreate has returned.
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(18, this, categories));
                return;
            }
        }
        Log.e("DrawingBackgroundActivity", "loadCategories -> fetching the background catalogue");
        ApiClientHolder.getApi(this).getBackgroundCategories(162, 0, 0).enqueue(new ApiResponseCallback(this, new ArrayList<BackgroundCategory>(), 0));
    }

    /** Leave or apply, through the interstitial when one is ready (remote key inter_all). */
    public final void handleAction() {
        // continueAfterAd is the continuation given to the helper, so actionType must be set
        // before this call.
        AppUtils.showInterAllInterstitial(this, mode -> new DrawingBackgroundAdListener(this, mode), this::continueAfterAd);
    }

    public final void continueAfterAd() {
        if (actionType == 1) {
            MyApplication app = MyApplication.instance;
            // A null or empty selection, as when lastRoomCode was never set, falls back to
            // default.
            String selected = app != null && app.lastRoomCode != null && !app.lastRoomCode.isEmpty() ? app.lastRoomCode : "default";
            // Saved before any socket work, so the choice persists even without a socket manager
            // or when building the JSON fails.
            ePreferences.putString("selected_background_image", selected);
            // As after an upload (ApiResponseCallback): the server keeps it as the room's background
            // and hands it to the room's other devices (receiveMessagePerRoom).
            if (app != null && app.socketManager != null) {
                try {
                    JSONObject background = new JSONObject();
                    background.put("roomCode", ePreferences.sharedPreferences.getString("room_code", ""));
                    background.put("roomBackground", selected);
                    app.socketManager.emit("uploadBackground", background.toString());
                } catch (JSONException e) {
                    Log.e("DrawingBackgroundActivity", "uploadBackground -> ERROR = " + e);
                }
            }
            // With no live drawing screen, only the preference and the server are updated.
            // Otherwise the drawing screen sends the background message and then applies the
            // selection locally.
            DrawTogetherActivity drawActivity = app != null ? app.drawActivity : null;
            if (drawActivity != null) {
                drawActivity.sendBackgroundMessage();
                drawActivity.applySelectedBackground();
            }
        }
        // Reached for every actionType, so the screen closes whether it applied or not.
        finish();
    }
}
