// Stand-in for Play In-App Update: always answers "no update available".
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int DOWNLOADED = 11;

    private InstallStatus() {}
}
