/*
 * Wraps a ContainerBinding as a RecyclerView holder, casting its rootLayout to ConstraintLayout
 * for itemView and keeping the binding for later access.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContainerBinding;

public final class ConstraintItemViewHolder extends RecyclerView.ViewHolder {
    public final ContainerBinding binding;

    public ConstraintItemViewHolder(ContainerBinding binding) {
        super((ConstraintLayout)binding.rootLayout);
        this.binding = binding;
    }
}
