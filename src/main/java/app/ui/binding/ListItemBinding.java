/*
 * Keeps the root, icon and title of a list row so they can be set without looking them up again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Single-layout binding; getRoot() always returns the LinearLayout root.
 */
public final class ListItemBinding implements ViewBinding {

  @NonNull public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

    /**
     * Of the fifteen views passed in, only rootView, ivIcon and tvTitle are kept in fields, so
     * these three are all this binding exposes.
     */
    public ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgShapes1, @NonNull ImageView bgShapes2, @NonNull ImageView ivIcon, @NonNull ImageView ivIconPlay, @NonNull LinearLayout llTop, @NonNull LinearLayout llAds, @NonNull LinearLayout llLayers, @NonNull LinearLayout llBody, @NonNull LinearLayout llFilters, @NonNull LinearLayout llCrop, @NonNull LinearLayout llColor, @NonNull TextView tvHeader, @NonNull TextView tvTitle, @NonNull TextView tvFooter) {
        this.rootLayout = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

  @NonNull
@Override
public final View getRoot() {
  return rootLayout;
}
}
