/*
 * Holds the back, help, avatar and title views of a header, keeping the root as a ViewGroup whose
 * concrete type is chosen by a variant number. bind looks up the four children by id under a
 * CardView root, throws a NullPointerException naming the first missing id, and builds a variant 2
 * instance, while both constructors take the variant from the caller. getRoot casts the stored
 * root according to that number.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

public final class CardHeaderBinding implements ViewBinding {

  @NonNull public final ViewGroup rootCard;
  // Selects the layout this binding was built for, and so the type of the root view.
  public final int variant;

  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivHelp;

  @NonNull
  public final View imageAvatar;

  /**
   * Object because the second constructor stores a nested CardHeaderBinding here instead of a text
   * view, so callers must check its type before casting.
   */
  @NonNull public final Object tvTitle;


    /**
     * variant comes from the caller and is not checked here. It must match the root's type (0
     * RelativeLayout, 1 ConstraintLayout, 2 CardView, otherwise LinearLayout), or getRoot() throws
     * ClassCastException.
     */
    public CardHeaderBinding(@NonNull ViewGroup rootView, @NonNull View ivBack, @NonNull View ivHelp, @NonNull View imageAvatar, @NonNull View tvTitle, int variant) {
        this.variant = variant;
        this.rootCard = rootView;
        this.ivBack = ivBack;
        this.ivHelp = ivHelp;
        this.imageAvatar = imageAvatar;
        this.tvTitle = tvTitle;
    }

    /**
     * The same fields are filled, but ivHelp comes first in the parameter list, imageAvatar must
     * be a ViewGroup, and tvTitle receives a nested binding rather than a view.
     */
    public CardHeaderBinding(@NonNull ViewGroup rootView, @NonNull View ivHelp, @NonNull View ivBack, @NonNull ViewGroup imageAvatar, @NonNull CardHeaderBinding tvTitle, int variant) {
        this.variant = variant;
        this.rootCard = rootView;
        this.ivHelp = ivHelp;
        this.ivBack = ivBack;
        this.imageAvatar = imageAvatar;
        this.tvTitle = tvTitle;
    }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves it naming the missing view; with
    // ivBack and ivHelp present but no shapeableImageView, the exception reports
    // shapeableImageView.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView and paired with variant 2 so that the case 2 cast in getRoot
      // succeeds; a root of another type fails here with ClassCastException. The view found as
      // shapeableImageView fills imageAvatar.
      return new CardHeaderBinding((CardView) rootView, ivBack, ivHelp, shapeableImageView, tvTitle, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }



  @NonNull
@Override
public final View getRoot() {
    switch (variant) {
        case 0:
            return (RelativeLayout) rootCard;
        
        case 1:
            return (ConstraintLayout) rootCard;
        
        case 2:
            return (CardView) rootCard;
        
        default:
            return (LinearLayout) rootCard;
        
    }
}
}
