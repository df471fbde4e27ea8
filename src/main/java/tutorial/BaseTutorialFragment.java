/*
 * Abstract fragment base with only a public no-argument constructor, which the fragment manager
 * needs in order to recreate subclasses.
 */
package tutorial;

import androidx.fragment.app.Fragment;

/**
 * Base of the full-screen tutorial pages of the onboarding pager (a native ad when one is
 * available, the tutorial picture and text otherwise).
 */
public abstract class BaseTutorialFragment extends Fragment {
    public BaseTutorialFragment() {
    }
}
