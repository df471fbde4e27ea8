/*
 * Posted to the UI thread, it refreshes the member count of a ManageConnections screen, but only
 * while that screen is neither finishing nor destroyed.
 */
package actions;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ManageConnections;

/**
 * Runs on the UI thread when another device joined this device's room while ManageConnections is
 * open (kind 7): updates the member count shown.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final ManageConnections activity;
    public final int kind;

    public ActivityTaskRunnable(ManageConnections activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A join can arrive after the screen was closed, and this check keeps updateMemberCount
        // off an activity that is going away.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.updateMemberCount();
        }
    }
}
