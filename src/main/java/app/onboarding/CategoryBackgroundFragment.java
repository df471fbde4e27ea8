/*
 * Builds one page of a background picker as a three-column grid. onCreateView inflates the layout
 * and wraps its progress bar and list in a RecyclerLoadingBinding. It then fills the items list
 * with a leading "default" entry plus the image list from the fragment's arguments. That list is
 * handed to a DrawingBackgroundAdapter.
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

import java.util.ArrayList;

import adapters.DrawingBackgroundAdapter;
import app.ui.binding.RecyclerLoadingBinding;

/**
 * One page of the background picker: a grid with the "default" (plain) background first and the
 * category's images (argument KEY_BACKGROUND_LIST) after it. BackgroundPageChangeListener refills
 * items when the page is selected.
 */
public final class CategoryBackgroundFragment extends Fragment {
    /**
     * Kept final because the adapter is built from this exact list object; assigning a new list to
     * the field would leave the adapter holding the old one.
     */
    public final ArrayList<String> items = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public RecyclerLoadingBinding binding;

    public CategoryBackgroundFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_background, container, false);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        binding = new RecyclerLoadingBinding((RelativeLayout) rootView, progressBar, recyclerView, 0);

        // Cleared first because onCreateView can run again for the same fragment instance when its
        // view is recreated, and without it the entries would pile up. Example: a category with 5
        // images gives 6 cells with "default" at position 0, so two full rows of three.
        items.clear();
        items.add("default");
        Bundle arguments = getArguments();
        // A missing bundle or missing key leaves only the "default" cell in the grid.
        ArrayList<String> backgrounds = arguments != null ? arguments.getStringArrayList("KEY_BACKGROUND_LIST") : null;
        if (backgrounds != null) {
            items.addAll(backgrounds);
        }
        adapter = new DrawingBackgroundAdapter(requireContext(), items);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(adapter);
        // Hidden at once because every item comes from the arguments and nothing is loaded here.
        progressBar.setVisibility(View.GONE);
        return rootView;
    }
}
