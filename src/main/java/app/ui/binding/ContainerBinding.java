package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {

  @NonNull public final ViewGroup rootLayout;
  // Selects the layout this binding was built for, and so the type of the root view.
  public final int variant;

  @NonNull
  public final View content;

  /** Alias of content: the sticker image. */
  @NonNull public final View image;

    /**
     * Note the order: variant comes first and the root last. Variant 0 needs a RelativeLayout root
     * and any other value a ConstraintLayout, or getRoot() throws ClassCastException.
     */
    public ContainerBinding(int variant, @NonNull View content, @NonNull ViewGroup rootLayout) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.image = content;
        this.variant = variant;
    }


  @NonNull
@Override
public final View getRoot() {
    switch (variant) {
        case 0:
            return (RelativeLayout) rootLayout;
        
        default:
            return (ConstraintLayout) rootLayout;
        
    }
}
}
