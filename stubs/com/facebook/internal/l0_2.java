// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (Utility.hashWithAlgorithm under its shrunk name).
package com.facebook.internal;

public final class l0_2 {
    public static String u(String algorithm, byte[] bytes) {
        return null;
    }
}
