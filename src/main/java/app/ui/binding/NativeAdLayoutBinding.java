/*
 * Builds and holds the views of a full-screen native ad page: a content area, a frame for the ad,
 * an image, two text views and a shimmer placeholder. inflate creates the layout without attaching
 * it, checks each required child and each required child of the included shimmer layout, and wraps
 * the shimmer in a ShimmerBinding before returning a variant 2 instance. A missing view stops the
 * process with a NullPointerException naming its id. The other two constructors fill the same
 * fields from different layouts, and getRoot picks the root field and its cast from the variant
 * number.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

public final class NativeAdLayoutBinding implements ViewBinding {

  /**
   * This is the root for variants 0 and 2; in variant 1 it holds a RelativeLayout from inside the
   * layout, and the root is kept in adContainer instead.
   */
  @NonNull public final ViewGroup rootLayout;
  // Selects which of the three layouts this binding was built for, and so which view is the root.
  public final int variant;

  @NonNull
  public final ViewGroup dataLayout;

    @NonNull
    public final View adContainer;

  /**
   * Object because its type depends on the variant: inflate stores a ShimmerBinding here, and the
   * other two constructors store a button.
   */
  @NonNull
  public final Object shimmerBinding;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final ImageView imageOnboarding;

  /**
   * Also Object: inflate stores a text view here, variant 1 an ImageView, and variant 0 a nested
   * CardHeaderBinding.
   */
  @NonNull
  public final Object textDescriptionSub;

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters and may be null, so the
    // caller must add getRoot() to a view tree itself.
    View rootView = inflater.inflate(R.layout.native_full_scren_1, parent, false);
    int id;
    missingId: {
      id = R.id.data_lyt;
      ConstraintLayout dataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.image_onboarding;
      ImageView imageOnboarding = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }

      // The shimmer placeholder is an included layout; its views are looked up under its own root.
      int shimmerId;
      // A missing shimmer child breaks only this inner block and is reported by shimmerId through
      // the resources of includeShimmer, not by the outer id.
      missingShimmerId: {
        shimmerId = R.id.ad_choices_container_load;
        // These lookups only check that each view exists; of the eight shimmer children checked,
        // only imageView2 is kept, as the content of the ShimmerBinding.
        if ((LinearLayout) ViewBindings.findChildViewById(includeShimmer, shimmerId) == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.button2;
        if ((Button) ViewBindings.findChildViewById(includeShimmer, shimmerId) == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.imageView2;
        View shimmerImage = ViewBindings.findChildViewById(includeShimmer, shimmerId);
        if (shimmerImage == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.native_ad_icon_load;
        if ((ImageView) ViewBindings.findChildViewById(includeShimmer, shimmerId) == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.native_ad_sponsored_label_load;
        if ((TextView) ViewBindings.findChildViewById(includeShimmer, shimmerId) == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.native_ad_title;
        if ((TextView) ViewBindings.findChildViewById(includeShimmer, shimmerId) == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.relativeLayout;
        if ((RelativeLayout) ViewBindings.findChildViewById(includeShimmer, shimmerId) == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.relativeLayout2;
        if ((RelativeLayout) ViewBindings.findChildViewById(includeShimmer, shimmerId) == null) {
          break missingShimmerId;
        }

        // The included root is cast, so the include must resolve to a ShimmerFrameLayout; the same
        // object is passed as both rootView and shimmerRoot of the ShimmerBinding.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) includeShimmer;
        ShimmerBinding shimmerBinding = new ShimmerBinding(shimmerLayout, shimmerImage, shimmerLayout);

        // These two text lookups sit inside the shimmer block but break to the outer label, so a
        // missing description skips the shimmer error and reports id instead; because the shimmer
        // checks run first, a layout missing both a shimmer child and a description reports the
        // shimmer child.
        id = R.id.text_onboarding_description;
        AppCompatTextView textDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textDescription == null) {
          break missingId;
        }

        id = R.id.text_onboarding_description1;
        AppCompatTextView textDescriptionSub = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textDescriptionSub == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, matching what getRoot() casts to for variant 2.
        return new NativeAdLayoutBinding((ConstraintLayout) rootView, dataLayout, adContainer,
                imageOnboarding, shimmerBinding, textDescription, textDescriptionSub);
      }
      String missingShimmerName = includeShimmer.getResources().getResourceName(shimmerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingShimmerName));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Variant 0 stores its RelativeLayout root in rootLayout; here textDescription is an EditText
     * and textDescriptionSub is a CardHeaderBinding.
     */
    public NativeAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View adContainer, @NonNull AppCompatButton shimmerBinding, @NonNull EditText textDescription, @NonNull ImageView imageOnboarding, @NonNull RelativeLayout dataLayout, @NonNull CardHeaderBinding textDescriptionSub) {
        this.variant = 0;
        this.rootLayout = rootView;
        this.adContainer = adContainer;
        this.shimmerBinding = shimmerBinding;
        this.textDescription = textDescription;
        this.imageOnboarding = imageOnboarding;
        this.dataLayout = dataLayout;
        this.textDescriptionSub = textDescriptionSub;
    }

    public NativeAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dataLytShimmer, @NonNull FrameLayout flAdNativeOnboarding3, @NonNull ImageView imageOnboarding, @NonNull ShimmerBinding ivOnboarding3, @NonNull AppCompatTextView onboardingTitle3, @NonNull AppCompatTextView onboardingDescription3) {
        this.variant = 2;
        this.rootLayout = rootView;
        this.dataLayout = dataLytShimmer;
        this.adContainer = flAdNativeOnboarding3;
        this.imageOnboarding = imageOnboarding;
        this.shimmerBinding = ivOnboarding3;
        this.textDescription = onboardingTitle3;
        this.textDescriptionSub = onboardingDescription3;
    }

    /**
     * Variant 1 stores its LinearLayout root in adContainer, which getRoot casts back for case 1,
     * while rootLayout and dataLayout receive RelativeLayouts from inside the layout.
     */
    public NativeAdLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton ivClose, @NonNull AppCompatButton ibDone, @NonNull ImageView ivSubtitle, @NonNull ImageView ivAdImage, @NonNull RelativeLayout ivFormatSwitcher2, @NonNull RelativeLayout nativeAdViewContainer2) {
        this.variant = 1;
        this.adContainer = rootView;
        this.shimmerBinding = ivClose;
        this.textDescription = ibDone;
        this.imageOnboarding = ivSubtitle;
        this.textDescriptionSub = ivAdImage;
        this.rootLayout = ivFormatSwitcher2;
        this.dataLayout = nativeAdViewContainer2;
    }



  @NonNull
@Override
public final View getRoot() {
    // An unknown variant falls to the default branch, which casts rootLayout to RelativeLayout
    // just as case 0 does.
    switch (variant) {
        case 0:
            return (RelativeLayout) rootLayout;
        
        case 1:
            return (LinearLayout) adContainer;
        
        case 2:
            return (ConstraintLayout) rootLayout;
        
        default:
            return (RelativeLayout) rootLayout;
        
    }
}
}
