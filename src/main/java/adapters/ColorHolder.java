/*
 * RecyclerView row holder for one brush-color swatch; it keeps the generated binding so the
 * adapter and the click listener can reach the swatch image and its overlay.
 */
package adapters;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameContainerBinding;

public final class ColorHolder extends RecyclerView.ViewHolder {
    public final FrameContainerBinding binding;

    public ColorHolder(FrameContainerBinding frameContainerBinding) {
        super((FrameLayout) frameContainerBinding.root);
        this.binding = frameContainerBinding;
    }
}
