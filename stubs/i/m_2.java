// Stand-in: the decompiled code names androidx.appcompat.app.AppCompatActivity under this minified name (and under
// ui.CompatActivity, base.BaseActivity and ui.BaseActivity, which extend this class in one line so that an activity
// extending ui.BaseActivity is all of them). It adds nothing to AppCompatActivity except the minified members the
// code reaches through it, each handed on to the real one:
//   lifecycleRegistry.state = ComponentActivity's lifecycle state (getLifecycle().getCurrentState(), kept up to date
//     by an observer);
//   v.a() = FragmentActivity's mFragments.getSupportFragmentManager() (as androidx.fragment.app.y0);
//   j().c() = getOnBackPressedDispatcher().onBackPressed().
package i;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.y0;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class m_2 extends AppCompatActivity {
    /** The lifecycle state as callers read it: lifecycleRegistry.state. */
    public static final class LifecycleState {
        public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    }

    /** FragmentActivity's FragmentController, as callers reach it: v.a() = getSupportFragmentManager(). */
    public final class Fragments {
        public y0 a() {
            return new y0(getSupportFragmentManager());
        }
    }

    /** The OnBackPressedDispatcher as callers reach it: c() = onBackPressed(). */
    public static final class BackDispatcher {
        public final OnBackPressedDispatcher dispatcher;

        public BackDispatcher(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void c() {
            dispatcher.onBackPressed();
        }
    }

    public final LifecycleState lifecycleRegistry = new LifecycleState();
    public final Fragments v = new Fragments();

    public m_2() {
        super();
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) ->
                lifecycleRegistry.state = source.getLifecycle().getCurrentState());
    }

    /** ComponentActivity.getOnBackPressedDispatcher() */
    public BackDispatcher j() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }
}
