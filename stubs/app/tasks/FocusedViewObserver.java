// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (MetadataViewObserver).
package app.tasks;

import android.view.View;

public final class FocusedViewObserver {
    public void processEditText(View view) {
    }
}
