/*
 * Keeps the OnboardingBinding of a how-to row so binding code reaches its child views directly;
 * the binding's rootLayout becomes itemView.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OnboardingBinding;

public final class HowToUseViewHolder extends RecyclerView.ViewHolder {

    public final OnboardingBinding binding;

    public HowToUseViewHolder(OnboardingBinding onboardingBinding) {
        super(onboardingBinding.rootLayout);
        this.binding = onboardingBinding;
    }
}
