/*
 * Carries an activity reference to be run on the UI thread, where it shows the joined dialog.
 */
package app.tasks;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppUtils;

/**
 * Runs on the UI thread when another device joined this device's room while a connect screen is
 * open (kind 3: ConnectMoreFriends, kind 4: ConnectWithFriendsNew): shows the "someone joined"
 * dialog.
 */
public final class ActivityTask implements Runnable {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityTask(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A dialog needs a live activity window, and showing it on a finishing or destroyed
        // activity would fail, so the task does nothing then.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AppUtils.showSomeoneJoinedDialog(activity);
        }
    }
}
