/*
 * Holds the views of a screen built from one of three layouts that share one set of fields. Each
 * constructor records a variant, assigns its views to the shared fields in its own order, and
 * finally copies layoutBottom into detailsLayout and ivThird into arrowImage. getRoot returns
 * layoutMain for variant 0 and rootLayout otherwise; neither is cast, so a mismatched variant
 * returns the wrong view instead of throwing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {

  /**
   * This is the root only in variant 0; variants 1 and 2 store a RelativeLayout from inside their
   * layout here.
   */
  @NonNull public final RelativeLayout layoutMain;
  // Selects which of the three layouts this binding was built for, and so which view is the root.
  public final int variant;

  @NonNull
  public final View btnStart;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  /**
   * Object because variant 0 stores a nested AdContentBinding here, variant 1 a button and variant
   * 2 an image view.
   */
  @NonNull
  public final Object pagerBinding;

    /**
     * Typed View because it holds a FrameLayout in variant 0, a button in variant 1 and a
     * LinearLayout in variant 2; detailsLayout refers to the same object in each variant.
     */
    @NonNull
    public final View layoutBottom;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View layoutExtra;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

    /**
     * These three dot fields are text views in variants 0 and 2, but in variant 1 viewDot1 and
     * viewDot2 are image views and viewDot3 is a LinearLayout.
     */
    @NonNull
    public final View viewDot1;

    @NonNull
    public final View viewDot2;

    @NonNull
    public final View viewDot3;

  @NonNull public final View viewFooter;

  /** Aliases used by the how-to-use rows: the answer container and the arrow. */
  @NonNull public final View detailsLayout;
  @NonNull public final ImageView arrowImage;


    /**
     * Variant 0: the RelativeLayout root is layoutMain, and rootLayout holds a LinearLayout inside
     * it. This is the only variant for which getRoot() returns layoutMain.
     */
    public OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton adFrame, @NonNull ImageView ibShare, @NonNull ImageView ibSettings, @NonNull ImageView ivSubtitle, @NonNull AdContentBinding ivWallpaperSwitcher, @NonNull FrameLayout tvTitle, @NonNull LinearLayout ibEdit, @NonNull RelativeLayout ibSetWallpaper, @NonNull TextView ibDone, @NonNull TextView ivIcon, @NonNull TextView ivFormatSwitcher, @NonNull TextView ivAdImage, @NonNull TextView btnDelete, @NonNull TextView ivPreview) {
        this.variant = 0;
        this.layoutMain = rootView;
        this.btnStart = adFrame;
        this.ivFirst = ibShare;
        this.ivSecond = ibSettings;
        this.ivThird = ivSubtitle;
        this.pagerBinding = ivWallpaperSwitcher;
        this.layoutBottom = tvTitle;
        this.rootLayout = ibEdit;
        this.layoutExtra = ibSetWallpaper;
        this.tvTitle = ibDone;
        this.tvSubtitle = ivIcon;
        this.viewDot1 = ivFormatSwitcher;
        this.viewDot2 = ivAdImage;
        this.viewDot3 = btnDelete;
        this.viewFooter = ivPreview;
        // The aliases are read from fields assigned just above, so these two lines must stay after
        // the assignments to layoutBottom and ivThird.
        this.detailsLayout = this.layoutBottom;
        this.arrowImage = this.ivThird;
    }

    /**
     * Variant 1 keeps its LinearLayout root in rootLayout, and layoutMain holds a RelativeLayout
     * inside it; four buttons fill btnStart, layoutExtra, pagerBinding and layoutBottom.
     */
    public OnboardingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnFacebook, @NonNull AppCompatButton btnGoogle, @NonNull AppCompatButton btnYoutube, @NonNull AppCompatButton btnWebsite, @NonNull ImageView ivLogo, @NonNull ImageView ivBanner, @NonNull ImageView ivProfile, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull LinearLayout ivDot3, @NonNull RelativeLayout newbannerBackground, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull View shimmerAdView) {
        this.variant = 1;
        this.rootLayout = rootView;
        this.btnStart = btnFacebook;
        this.layoutExtra = btnGoogle;
        this.pagerBinding = btnYoutube;
        this.layoutBottom = btnWebsite;
        this.ivFirst = ivLogo;
        this.ivSecond = ivBanner;
        this.ivThird = ivProfile;
        this.viewDot1 = ivDot1;
        this.viewDot2 = ivDot2;
        this.viewDot3 = ivDot3;
        this.layoutMain = newbannerBackground;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewFooter = shimmerAdView;
        this.detailsLayout = this.layoutBottom;
        this.arrowImage = this.ivThird;
    }

    /**
     * Variant 2 also keeps a LinearLayout root in rootLayout; its first three image views fill
     * ivFirst to ivThird, so arrowImage is the third of them.
     */
    public OnboardingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivBannerLeft, @NonNull ImageView ibFacebook, @NonNull ImageView ibYoutube, @NonNull ImageView ibWebsite, @NonNull LinearLayout ibTelegram, @NonNull LinearLayout adContainer, @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout center, @NonNull TextView tvBannerName, @NonNull TextView tvBannerSubtitle, @NonNull TextView tvBannerAdLabel, @NonNull TextView ivEdit, @NonNull TextView tvAdLabel) {
        this.variant = 2;
        this.rootLayout = rootView;
        this.ivFirst = ivIcon;
        this.ivSecond = ivBannerLeft;
        this.ivThird = ibFacebook;
        this.btnStart = ibYoutube;
        this.pagerBinding = ibWebsite;
        this.layoutBottom = ibTelegram;
        this.viewFooter = adContainer;
        this.layoutMain = mainLayout;
        this.layoutExtra = center;
        this.tvTitle = tvBannerName;
        this.tvSubtitle = tvBannerSubtitle;
        this.viewDot1 = tvBannerAdLabel;
        this.viewDot2 = ivEdit;
        this.viewDot3 = tvAdLabel;
        this.detailsLayout = this.layoutBottom;
        this.arrowImage = this.ivThird;
    }



  @NonNull
@Override
public final View getRoot() {
    switch (variant) {
        case 0:
            return layoutMain;
        
        default:
            return rootLayout;
        
    }
}
}
