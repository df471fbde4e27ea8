// Stand-in for Play In-App Update: always answers "no update available".
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() { return Tasks.forResult(new AppUpdateInfo()); }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {}

            @Override
            public Task<Void> completeUpdate() { return Tasks.forResult(null); }

            // Starts nothing and returns false here, while the library starts the store's update
            // flow.
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) { return false; }
        };
    }
}
