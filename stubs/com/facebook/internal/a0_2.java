// Stand-in for the Firebase Remote Config settings task (kept under the shrunk name the app's code
// uses): kind 3 applies settings to the client.
package com.facebook.internal;

import java.util.concurrent.Callable;

import config.ConfigClient;
import settings.ConfigSettings;

public final class a0_2 implements Callable<Void> {
    public final int kind;
    public final Object first;
    public final Object second;

    public a0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Void call() {
        if (kind == 3) {
            ((ConfigClient) first).settings = (ConfigSettings) second;
        }
        return null;
    }
}
