/*
 * RecyclerView holder for a language row; it keeps either language binding type as a plain
 * ViewBinding, whose root becomes the item view.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LanguageHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public LanguageHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
