/*
 * Shows sticker categories in a ViewPager2 with a custom tab layout under a toolbar. onCreateView
 * checks the required child views and builds a ConstraintItemBinding. onViewCreated then stores
 * the PreferenceStore and launches StickerCategoryLoader on the lifecycle scope with the IO
 * dispatcher. It also attaches HideTabClickListener to the close icon. The static
 * drawTogetherActivity field is read by that listener, and the static fetchCategories is called by
 * the loader.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.ApiResponseCallback;

import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout;

import app.ui.binding.ConstraintItemBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import api.ApiClientHolder;
import api.StickerApiService;
import models.BackgroundCategory;
import androidx.viewbinding.ViewBindings;
import retrofit2.Call;

public final class StickerFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and outlives any single fragment;
     * HideTabClickListener reads it, and when it is null a close tap only counts the click.
     */
    public static DrawTogetherActivity drawTogetherActivity;

    /**
     * Assigned in onViewCreated before the loader launches, because the loader reads it.
     */
    public PreferenceStore preferences;
    public ConstraintItemBinding binding;


    /**
     * Builds the API service for the fragment's context, enqueues the category request with a
     * callback that receives the fragment and a new list, and returns that list. Retrofit's
     * enqueue runs asynchronously, so the list is returned before any response arrives.
     * requireContext throws if the fragment is not attached.
     */
    public static final ArrayList fetchCategories(StickerFragment fragment) {
        fragment.getClass();
        Log.e("StickerFragment", "fetchCategories --> called :::");

        Object value = ApiClientHolder.getApi(fragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        Call call = ((StickerApiService) value).getStickerCategories(162, 408, 0);

        ArrayList<BackgroundCategory> arrayList = new ArrayList<>();
        call.enqueue(new ApiResponseCallback(fragment, arrayList, 2));

        return arrayList;
    }


    public StickerFragment() {
        // Public empty constructor required by the Fragment framework.
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sticker, container, false);

        // Before each lookup, id is set to that view's resource id, so a failure reports the view
        // that was missing.
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.tblStickerCategory;
                CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, R.id.tblStickerCategory);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.vpSticker;
                        ViewPager2 vpSticker = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vpSticker);
                        if (vpSticker != null) {
                            // The inflated root must be a RelativeLayout for this cast to succeed.
                            RelativeLayout root = (RelativeLayout) rootView;
                            binding = new ConstraintItemBinding(root, ivClose, progressBar, tabLayout, toolbar, vpSticker);
                            return root;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returns null; for example, if vpSticker is absent, id holds
        // R.id.vpSticker and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // checkNotNull throws right here if the store cannot be obtained, instead of failing later
        // inside the loader.
        PreferenceStore ePrefs = PreferenceStore.getInstance(context);
        Intrinsics.checkNotNull(ePrefs);
        this.preferences = ePrefs;


        // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed.
        // Dispatchers.IO keeps the preference and JSON work off the main thread. Passing a null
        // continuation is enough, because launch calls create with its own continuation.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new StickerCategoryLoader(this, null));

        ConstraintItemBinding constraintItemBinding = binding;
        // onCreateView assigns binding before onViewCreated runs, so the else branch throws only
        // if that assignment never happened.
        if (constraintItemBinding != null) {
            HideTabClickListener listener = new HideTabClickListener();
            constraintItemBinding.ivClose.setOnClickListener(listener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

    }

}
