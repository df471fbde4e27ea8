/*
 * Lists six languages in a fixed order, where each LanguageModel's index equals its list position.
 * If a code is already stored, the matching entry starts selected. languageList, selectedPosition
 * and selectLanguage are public, and MultiTypeAdapter is built with the activity. Done is offered
 * only after a selection. onDone stores the chosen code, reapplies the language and hands over to
 * onboarding, removing this screen from the back stack. The bottom ad follows splashAdLiveData for
 * as long as the activity is alive.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import prefs.PreferenceStore;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity;

import java.util.ArrayList;

import adapters.MultiTypeAdapter;
import app.callbacks.AdLayoutUpdater;
import app.drawing.model.LanguageModel;
import prefs.AppPreferences;

/**
 * Language chooser shown on first use. Choosing a language and pressing done stores it under
 * select_language (MyApplication.setLanguage applies it), then onboarding starts. The language
 * native ad preloaded by the splash (splashAdLiveData) is shown at the bottom.
 */
public final class LanguageActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate. Its order fixes the positions that selectedPosition and
     * selectLanguage use.
     */
    public final ArrayList<LanguageModel> languageList = new ArrayList<>();
    /** Position of the chosen language, -1 while none is chosen. */
    public int selectedPosition = -1;
    /** "1": rows of row_item_language_new (with a tap hint on the first row); else card rows. */
    public String languageLayoutType = "0";
    public FrameLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;
    public MultiTypeAdapter adapter;
    public View btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the language names read by addLanguage use the current
        // locale.
        MyApplication.setLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        adContainer = findViewById(R.id.adContainer);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        btnDone = findViewById(R.id.btnDone);

        // Order matters. English is position 0 and Hindi is position 5. Codes are compared
        // exactly, so a stored "pt-BR" matches only that entry.
        addLanguage(R.string.language_english, "en", R.drawable.ic_flag_english);
        addLanguage(R.string.language_spanish, "es", R.drawable.ic_flag_spanish);
        addLanguage(R.string.language_french, "fr", R.drawable.ic_flag_french);
        addLanguage(R.string.language_german, "de", R.drawable.ic_flag_german);
        addLanguage(R.string.language_portuguese, "pt-BR", R.drawable.ic_flag_portuguese);
        addLanguage(R.string.language_hindi, "hi", R.drawable.ic_flag_hindi);

        // A language chosen before is shown selected (the screen can be opened again).
        PreferenceStore prefs = PreferenceStore.getInstance(this);
        // saved stays null when the key is absent or PreferenceStore is unavailable. equals(null)
        // is always false, so nothing gets preselected in that case.
        String saved = prefs != null && prefs.sharedPreferences.contains("select_language") ? prefs.sharedPreferences.getString("select_language", null) : null;
        // The loop does not stop at a match. Because the six codes differ, at most one entry is
        // selected.
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getLanguageCode().equals(saved)) {
                selectLanguage(i);
            }
        }
        // INVISIBLE keeps the button's space in the layout, so the screen does not shift when a
        // language is picked.
        btnDone.setVisibility(selectedPosition == -1 ? View.INVISIBLE : View.VISIBLE);

        RecyclerView recyclerView = findViewById(R.id.rvLanguage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(this, this);
        recyclerView.setAdapter(adapter);

        btnDone.setOnClickListener(v -> onDone());

        ((android.content.SharedPreferences) AppPreferences.getInstance(this).prefs).edit().putBoolean("IS_LANGUAGE_OPENED", true).apply();

        MyApplication app = MyApplication.instance;
        // Without the application instance there is no ad source, so both the ad container and its
        // shimmer placeholder are hidden.
        if (app != null) {
            AdLayoutUpdater updater = new AdLayoutUpdater(this, 0);
            // The observer is bound to this activity's lifecycle. It receives the value already
            // held by the LiveData, so an ad the splash finished loading earlier still shows.
            app.splashAdLiveData.observe(this, (Observer<Object>) value -> updater.invoke(value));
        } else {
            adContainer.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    private void addLanguage(int nameRes, String code, int flagRes) {
        // The index is taken before add, so it equals the new entry's position. For example, the
        // third call gives 2.
        languageList.add(new LanguageModel(getString(nameRes), code, languageList.size(), flagRes, false));
    }

    /** Marks the language at this position as the chosen one. */
    public final void selectLanguage(int position) {
        // Every entry is rewritten, so exactly one is marked selected afterwards. Calling this
        // again moves the mark.
        selectedPosition = position;
        for (int i = 0; i < languageList.size(); i++) {
            languageList.get(i).setSelected(i == position);
        }
        // btnDone is null only if this runs before onCreate has looked it up.
        if (btnDone != null) {
            btnDone.setVisibility(View.VISIBLE);
        }
    }

    private void onDone() {
        // With nothing chosen (-1) or an out-of-range position, the click does nothing.
        if (selectedPosition < 0 || selectedPosition >= languageList.size()) {
            return;
        }
        PreferenceStore prefs = PreferenceStore.getInstance(this);
        if (prefs != null) {
            // When PreferenceStore is unavailable the choice is not stored, yet onboarding still
            // opens.
            prefs.putString("select_language", languageList.get(selectedPosition).getLanguageCode());
        }
        // Reapplied after storing so the onboarding screen starts in the new language. finish
        // keeps this screen off the back stack.
        MyApplication.setLanguage(this);
        startActivity(new Intent(this, OnBordingActivity.class));
        finish();
    }
}
