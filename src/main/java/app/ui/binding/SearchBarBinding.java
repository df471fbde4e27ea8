package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Binding for a single search bar layout; b() always returns the RelativeLayout root.
 */
public final class SearchBarBinding implements i2.a_2 {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivIconStart;

  @NonNull
  public final ImageView ivIconEnd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvHint;

  @NonNull
    public final AppCompatButton btnAction;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewOverlay;

  @NonNull public final CardHeaderBinding headerBinding;

    /**
     * Parameters do not follow field order. The divider and button come before the EditText, and
     * headerBinding sits between the ImageViews and the TextViews, so arguments must be matched by
     * position with care.
     */
    public SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull View viewDivider, @NonNull AppCompatButton btnAction, @NonNull EditText etSearch, @NonNull ImageView ivIconStart, @NonNull ImageView ivIconEnd, @NonNull ImageView ivClear, @NonNull ImageView ivFilter, @NonNull ImageView ivVoice, @NonNull CardHeaderBinding headerBinding, @NonNull TextView tvHint, @NonNull TextView tvSubtitle, @NonNull View viewOverlay) {
        this.rootLayout = rootView;
        this.viewDivider = viewDivider;
        this.btnAction = btnAction;
        this.etSearch = etSearch;
        this.ivIconStart = ivIconStart;
        this.ivIconEnd = ivIconEnd;
        this.ivClear = ivClear;
        this.ivFilter = ivFilter;
        this.ivVoice = ivVoice;
        this.headerBinding = headerBinding;
        this.tvHint = tvHint;
        this.tvSubtitle = tvSubtitle;
        this.viewOverlay = viewOverlay;
    }

  @NonNull
@Override
public final View b() {
  return rootLayout;
}
}
