/*
 * Builds one sticker tab as a four-column grid. newInstance stores a copy of the category's image
 * list in the arguments, and onCreateView reads it back into items. When the static
 * StickerFragment.drawTogetherActivity is set, it attaches a MultiTypeAdapter whose taps go to a
 * DrawingEventHandler for that activity. That static field must therefore be set before the page's
 * view is created, or taps have nowhere to go.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import java.util.ArrayList;

import adapters.MultiTypeAdapter;
import app.callbacks.DrawingEventHandler;
import app.ui.binding.RecyclerLoadingBinding;
import models.BackgroundCategory;

/**
 * One tab of the sticker panel: a grid of the category's sticker images (argument
 * KEY_STICKER_LIST). Tapping one adds it to the drawing of StickerFragment.drawTogetherActivity.
 */
public final class StickerPageFragment extends Fragment {
    /**
     * Argument key shared by newInstance and onCreateView; both sides must use it for the list to
     * arrive.
     */
    public static final String KEY_STICKER_LIST = "KEY_STICKER_LIST";
    public final ArrayList<String> items = new ArrayList<>();
    public RecyclerLoadingBinding binding;

    public StickerPageFragment() {
    }

    public static StickerPageFragment newInstance(BackgroundCategory category) {
        StickerPageFragment fragment = new StickerPageFragment();
        Bundle bundle = new Bundle();
        // A category with null images gets an empty list, so the page shows an empty grid instead
        // of failing on a missing list.
        bundle.putStringArrayList(KEY_STICKER_LIST, category.images != null ? new ArrayList<>(category.images) : new ArrayList<>());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sticker_page, container, false);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        binding = new RecyclerLoadingBinding((RelativeLayout) rootView, progressBar, recyclerView, 0);

        // Cleared before refilling so that a recreated view does not duplicate entries; for
        // example 10 stickers give three rows, with the last row holding 2.
        items.clear();
        Bundle arguments = getArguments();
        ArrayList<String> stickers = arguments != null ? arguments.getStringArrayList(KEY_STICKER_LIST) : null;
        if (stickers != null) {
            items.addAll(stickers);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        DrawTogetherActivity drawActivity = StickerFragment.drawTogetherActivity;
        // Without the activity no adapter is set, so the grid stays empty while the progress bar
        // below is still hidden.
        if (drawActivity != null) {
            recyclerView.setAdapter(new MultiTypeAdapter(requireContext(), items, new DrawingEventHandler(drawActivity, 3), 1));
        }
        progressBar.setVisibility(View.GONE);
        return rootView;
    }
}
