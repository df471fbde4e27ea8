/*
 * Holds the views of a search bar layout, including a nested card header, so an activity can reach
 * them through one object. bind reads each view from an activity by id, first building the header
 * as a variant 0 CardHeaderBinding and then passing it with the other views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

/**
 * Binding for a single search bar layout; getRoot() always returns the RelativeLayout root.
 */
public final class SearchBarBinding implements ViewBinding {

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

  /**
   * The header built in bind has a RelativeLayout root, which matches variant 0, so its getRoot
   * cast succeeds.
   */
  @NonNull public final CardHeaderBinding headerBinding;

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

    /** Binds the connect screens' layouts, whose header is the card header of layoutHeader. */
  @NonNull
  public static SearchBarBinding bind(@NonNull android.app.Activity activity) {
    // findViewById returns null for an id not under the activity's content view, and no result is
    // checked here, so the content view must already be set to a layout holding every id. Each
    // result's type is inferred from the parameter it fills, so a view of another class throws
    // ClassCastException.
    CardHeaderBinding header = new CardHeaderBinding(activity.<RelativeLayout>findViewById(R.id.layoutHeader),
        activity.findViewById(R.id.ivBack), activity.findViewById(R.id.ivHelp), activity.findViewById(R.id.imageAvatar),
        activity.findViewById(R.id.tvTitle), 0);
    // The outer views use the same activity lookup; rootLayout must be a RelativeLayout because it
    // fills the field that getRoot returns.
    return new SearchBarBinding(activity.findViewById(R.id.rootLayout), activity.findViewById(R.id.viewDivider),
        activity.findViewById(R.id.btnAction), activity.findViewById(R.id.etSearch), activity.findViewById(R.id.ivIconStart),
        activity.findViewById(R.id.ivIconEnd), activity.findViewById(R.id.ivClear), activity.findViewById(R.id.ivFilter),
        activity.findViewById(R.id.ivVoice), header, activity.findViewById(R.id.tvHint), activity.findViewById(R.id.tvSubtitle),
        activity.findViewById(R.id.viewOverlay));
  }

@NonNull
@Override
public final View getRoot() {
  return rootLayout;
}
}
