/*
 * Holds references to the views of a native ad card so callers can fill them without looking each
 * one up again. The static bind method searches the given root for each required child, stops at
 * the first one that is absent, and throws with that view's resource name; otherwise it builds a
 * variant 1 instance. The three constructors each store a different layout's views in the same
 * shared fields and record a variant number. getRoot later uses that number to pick which field
 * holds the root and what type to cast it to, so the number and the stored views must agree.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

public final class AdContentBinding implements ViewBinding {

  /**
   * In variant 0 this holds the RelativeLayout root, and in variant 1 the RelativeLayout found
   * under ad_unit_content; only variant 2 stores an ImageView here.
   */
  @NonNull public final View adAppIcon;
  // Selects which of the three layouts this binding was built for, and so which view is the root.
  public final int variant;

  @NonNull
  public final View adHeadline;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final View adMedia;

  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final ViewGroup contentLayout;

    @NonNull
    public final View adBody;

  /**
   * Object because the constructors store unrelated types here: a CardHeaderBinding in variant 0,
   * the ShimmerFrameLayout root in variant 1 and a TextView in variant 2, so readers must cast
   * according to variant.
   */
  @NonNull public final Object adAdvertiser;

  @NonNull
  public static AdContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and the code after the block turns it into the exception message; for example,
    // with ad_advertiser and ad_app_icon present but ad_body absent, the message ends in the
    // ad_body resource name.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton callToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root that is not a
      // ShimmerFrameLayout throws ClassCastException here even after every child lookup has
      // passed.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;


      // This goes to the variant 1 constructor, whose parameter order differs from the field
      // names: the icon lands in adHeadline, the body text in adMedia, the headline in
      // shimmerLayout, the MediaView in contentLayout and the content RelativeLayout in adAppIcon,
      // while the root fills both adBody and adAdvertiser.
      return new AdContentBinding(shimmerLayout, adAppIcon, adBody, callToAction, adHeadline,
              adMedia, contentLayout, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Variant 0 keeps its RelativeLayout root in adAppIcon, which getRoot casts back for case 0;
     * in this variant shimmerLayout holds a button and adAdvertiser holds a nested
     * CardHeaderBinding.
     */
    public AdContentBinding(@NonNull RelativeLayout rootView, @NonNull View ibLayers, @NonNull AppCompatButton ibBasicSettings, @NonNull AppCompatButton ibSuggestions, @NonNull AppCompatButton ibAddImage, @NonNull LinearLayout containerAdView, @NonNull RelativeLayout nativeAdView3, @NonNull CardHeaderBinding shimmerNativeAd) {
        this.variant = 0;
        this.adAppIcon = rootView;
        this.adHeadline = ibLayers;
        this.callToAction = ibBasicSettings;
        this.adMedia = ibSuggestions;
        this.shimmerLayout = ibAddImage;
        this.contentLayout = containerAdView;
        this.adBody = nativeAdView3;
        this.adAdvertiser = shimmerNativeAd;
    }

    public AdContentBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ImageView adHeadline, @NonNull TextView adMedia, @NonNull AppCompatButton callToAction, @NonNull TextView shimmerLayout, @NonNull MediaView contentLayout, @NonNull RelativeLayout adAppIcon, @NonNull ShimmerFrameLayout adAdvertiser) {
        this.variant = 1;
        this.adBody = rootView;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.callToAction = callToAction;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.adAppIcon = adAppIcon;
        this.adAdvertiser = adAdvertiser;
    }

    /**
     * Variant 2 puts its LinearLayout root in contentLayout, which the default branch of getRoot
     * casts to LinearLayout.
     */
    public AdContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull AppCompatButton callToAction, @NonNull TextView adHeadline, @NonNull LinearLayout adMedia, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView adAdvertiser) {
        this.variant = 2;
        this.contentLayout = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.callToAction = callToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.shimmerLayout = shimmerLayout;
        this.adAdvertiser = adAdvertiser;
    }



  @NonNull
@Override
public final View getRoot() {
    // The cast in each branch must match the type its constructor stored; any variant other than 0
    // or 1 takes the default branch.
    switch (variant) {
        case 0:
            return (RelativeLayout) adAppIcon;
        
        case 1:
            return (ShimmerFrameLayout) adBody;
        
        default:
            return (LinearLayout) contentLayout;
        
    }
}
}
