// Stand-in for Play In-App Update: always answers "no update available".
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
