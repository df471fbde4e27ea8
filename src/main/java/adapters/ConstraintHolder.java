/*
 * RecyclerView row holder that wraps a ConstraintItemBinding and hands its ConstraintLayout root
 * to the base class; the background click handler uses its selectorImage to mark the chosen row.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintItemBinding;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public final ConstraintItemBinding binding;

    public ConstraintHolder(ConstraintItemBinding constraintItemBinding) {
        super((ConstraintLayout) constraintItemBinding.root);
        this.binding = constraintItemBinding;
    }
}
