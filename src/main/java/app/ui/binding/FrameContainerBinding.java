package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {

  @NonNull public final ViewGroup rootLayout;
  // Selects the layout this binding was built for, and so the type of the root view.
  public final int variant;

  @NonNull
  public final View content;

    @NonNull
    public final View overlay;

  /** Aliases: the root view and the colour image (content). */
  @NonNull public final ViewGroup root;
  @NonNull public final View image;


    /**
     * variant is not checked here. 0 needs a ConstraintLayout root and any other value a
     * FrameLayout, or getRoot() throws ClassCastException.
     */
    public FrameContainerBinding(@NonNull ViewGroup rootView, @NonNull View content, @NonNull View overlay, int variant) {
        this.variant = variant;
        this.rootLayout = rootView;
        this.content = content;
        this.overlay = overlay;
        this.root = rootView;
        this.image = content;
    }


  @NonNull
@Override
public final View getRoot() {
    switch (variant) {
        case 0:
            return (ConstraintLayout) rootLayout;
        
        default:
            return (FrameLayout) rootLayout;
        
    }
}
}
