/*
 * Holds the views of a media item row for one of two layouts, told apart by layoutType. Each
 * constructor sets layoutType and fills the same fields with views from its own layout, and
 * getRoot returns layoutTop for type 0 and rootLayout for any other value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ItemMediaBinding implements ViewBinding {

  @NonNull public final LinearLayout rootLayout;
  // Selects which of the two layouts this binding was built for, and so which view is the root.
  public final int layoutType;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View viewFooter;

    @NonNull
    public final View viewDivider;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final View viewBadge;

    @NonNull
    public final View viewOverlay;

  @NonNull public final CardHeaderBinding headerBinding;


    /**
     * Type 0 stores its RelativeLayout root in layoutTop, which getRoot returns for this type,
     * while rootLayout holds a LinearLayout nested inside it. Here viewDivider holds a button, and
     * viewBadge and viewOverlay hold text views.
     */
    public ItemMediaBinding(@NonNull RelativeLayout rootView, @NonNull View viewPager, @NonNull AppCompatButton ivIcon, @NonNull LinearLayout ivPreview, @NonNull ImageView tabLayout, @NonNull ImageView adAppIcon, @NonNull ImageView viewFooter, @NonNull ImageView viewDivider, @NonNull RelativeLayout viewBody, @NonNull CardHeaderBinding layoutEnd, @NonNull TextView btnAction, @NonNull TextView tvSubtitle) {
        this.layoutType = 0;
        this.layoutTop = rootView;
        this.viewFooter = viewPager;
        this.viewDivider = ivIcon;
        this.rootLayout = ivPreview;
        this.ivIcon = tabLayout;
        this.ivPreview = adAppIcon;
        this.ivClose = viewFooter;
        this.ivThumb = viewDivider;
        this.layoutBottom = viewBody;
        this.headerBinding = layoutEnd;
        this.viewBadge = btnAction;
        this.viewOverlay = tvSubtitle;
    }

    /**
     * Type 1 keeps its LinearLayout root in rootLayout. Here viewFooter and viewDivider are image
     * views and viewBadge and viewOverlay are RelativeLayouts, so code narrowing those View fields
     * must check layoutType first.
     */
    public ItemMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivPreview, @NonNull ImageView ivClose, @NonNull ImageView ivThumb, @NonNull ImageView viewFooter, @NonNull ImageView viewDivider, @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout viewBadge, @NonNull RelativeLayout viewOverlay, @NonNull CardHeaderBinding headerBinding) {
        this.layoutType = 1;
        this.rootLayout = rootView;
        this.ivIcon = ivIcon;
        this.ivPreview = ivPreview;
        this.ivClose = ivClose;
        this.ivThumb = ivThumb;
        this.viewFooter = viewFooter;
        this.viewDivider = viewDivider;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.viewBadge = viewBadge;
        this.viewOverlay = viewOverlay;
        this.headerBinding = headerBinding;
    }



  @NonNull
@Override
public final View getRoot() {
    // No cast is needed because layoutTop and rootLayout already have concrete types, so a wrong
    // layoutType returns the wrong view instead of throwing.
    switch (layoutType) {
        case 0:
            return layoutTop;
        
        default:
            return rootLayout;
        
    }
}
}
