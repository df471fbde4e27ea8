/*
 * Keeps a progress bar, a RecyclerView and their shared RelativeLayout root, which getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLoadingBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;


    /**
     * getRoot() returns this RelativeLayout root for every variant value passed in.
     */
    public RecyclerLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, int variant) {
        // The variant argument is not stored, so it affects neither the fields nor getRoot.
        this.rootLayout = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }


  @NonNull
@Override
public final View getRoot() {
  return rootLayout;
}
}
