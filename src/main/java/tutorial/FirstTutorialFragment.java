/*
 * Tutorial page that inflates a native-ad layout and keeps its binding so AdStateObserver can
 * switch between content and ad. Once the view exists it runs a SaveRoomRunnable.
 */
package tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.NativeAdLayoutBinding;

import tasks.SaveRoomRunnable;

public final class FirstTutorialFragment extends BaseTutorialFragment {
    public static final int MODE_DEFAULT = 0;
    public NativeAdLayoutBinding binding;
    /**
     * Set true on the first onResume and not reset here, so later resumes return early.
     */
    public boolean adShown = false;
    public boolean enabled = true;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ConstraintLayout constraintLayout;
        NativeAdLayoutBinding inflate = NativeAdLayoutBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        constraintLayout = (ConstraintLayout) inflate.rootLayout;
        return constraintLayout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adShown) {
            return;
        }
        this.adShown = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // onViewCreated runs on the main thread, where runOnUiThread executes the runnable
        // immediately rather than queueing it; getActivity must be non-null at this point.
        getActivity().runOnUiThread(new SaveRoomRunnable(this, 23));
    }
}
