/*
 * Holds the views of a screen built from one of four layouts, recording which one in tabType. Each
 * constructor assigns its views to the shared fields in its own order and also stores its root in
 * root. getRoot picks rootLayout for types 0 to 2 and layoutStart otherwise, casting to the type
 * that constructor stored, while root gives the same view without the switch.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout;

public final class TabHeaderBinding implements ViewBinding {

  /**
   * This is the root for tabType 0, 1 and 2; tabType 3 stores a RelativeLayout from inside its
   * layout here.
   */
  @NonNull public final ViewGroup rootLayout;
  // Selects which of the four layouts this binding was built for, and so which view is the root.
  public final int tabType;

  @NonNull
  public final View viewDivider;

    /**
     * Object because tabType 0 stores a CustomTabLayout here, type 1 a FrameLayout, type 2 a
     * nested CardHeaderBinding and type 3 a nested AdContentBinding.
     */
    @NonNull
    public final Object tabLayout;

  /**
   * This holds a RelativeLayout in tabType 0, a nested AdContentBinding in type 1, a button in
   * type 2 and the LinearLayout root in type 3.
   */
  @NonNull
  public final Object layoutStart;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View viewBody;

  @NonNull
  public final View viewPager;

  /**
   * A View in tabType 0 and 2, a button in type 3 and an AdContentBinding in type 1.
   */
  @NonNull public final Object layoutEnd;

  /** The layout's root view (what getRoot() returns). */
  @NonNull public final View root;


    /**
     * This constructor sets tabType 2 although it is declared first; it and the next constructor
     * both take a RelativeLayout root, and their other parameter types tell the two apart.
     */
    public TabHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View layoutEnd, @NonNull AppCompatButton btnAction, @NonNull AppCompatButton layoutStart, @NonNull ImageView ivIcon, @NonNull ImageView viewDivider, @NonNull CardHeaderBinding tabLayout, @NonNull TextView viewBody, @NonNull TextView viewPager) {
        this.tabType = 2;
        this.rootLayout = rootView;
        this.root = rootView;
        this.layoutEnd = layoutEnd;
        this.btnAction = btnAction;
        this.layoutStart = layoutStart;
        this.ivIcon = ivIcon;
        this.viewDivider = viewDivider;
        this.tabLayout = tabLayout;
        this.viewBody = viewBody;
        this.viewPager = viewPager;
    }

    public TabHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View layoutEnd, @NonNull AppCompatButton btnAction, @NonNull ImageView ivIcon, @NonNull ImageView viewDivider, @NonNull CustomTabLayout tabLayout, @NonNull RelativeLayout layoutStart, @NonNull TextView viewBody, @NonNull ViewPager viewPager) {
        this.tabType = 0;
        this.rootLayout = rootView;
        this.root = rootView;
        this.layoutEnd = layoutEnd;
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.viewDivider = viewDivider;
        this.tabLayout = tabLayout;
        this.layoutStart = layoutStart;
        this.viewBody = viewBody;
        this.viewPager = viewPager;
    }

    /**
     * tabType 3 puts its LinearLayout root in layoutStart and root, and rootLayout receives a
     * RelativeLayout; the argument named viewPager is stored in viewBody, and the one named
     * viewBody in viewPager.
     */
    public TabHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton ibBack, @NonNull AppCompatButton subtitleHelp, @NonNull ImageView imageProfile, @NonNull ImageView nativeAdContainer, @NonNull AdContentBinding nativeAdTop, @NonNull FrameLayout viewPager, @NonNull FrameLayout viewBody, @NonNull RelativeLayout layoutExtra) {
        this.tabType = 3;
        this.layoutStart = rootView;
        this.root = rootView;
        this.btnAction = ibBack;
        this.layoutEnd = subtitleHelp;
        this.ivIcon = imageProfile;
        this.viewDivider = nativeAdContainer;
        this.tabLayout = nativeAdTop;
        this.viewBody = viewPager;
        this.viewPager = viewBody;
        this.rootLayout = layoutExtra;
    }

    public TabHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton profileName, @NonNull AdContentBinding policyTitle, @NonNull ImageView privacyPolicyLock, @NonNull AdContentBinding policySubtitle, @NonNull FrameLayout ivPolicyIcon, @NonNull FrameLayout nativeAdContainer, @NonNull RecyclerView optionsList, @NonNull TextView optionsTitle) {
        this.tabType = 1;
        this.rootLayout = rootView;
        this.root = rootView;
        this.btnAction = profileName;
        this.layoutStart = policyTitle;
        this.ivIcon = privacyPolicyLock;
        this.layoutEnd = policySubtitle;
        this.viewDivider = ivPolicyIcon;
        this.tabLayout = nativeAdContainer;
        this.viewPager = optionsList;
        this.viewBody = optionsTitle;
    }



  @NonNull
@Override
public final View getRoot() {
    // Types 0 and 2 both cast to RelativeLayout; any other value reaches the default branch and
    // casts layoutStart, which only tabType 3 fills with a LinearLayout.
    switch (tabType) {
        case 0:
            return (RelativeLayout) rootLayout;
        case 1:
            return (ConstraintLayout) rootLayout;
        case 2:
            return (RelativeLayout) rootLayout;
        default:
            return (LinearLayout) layoutStart;
        
    }
}
}
