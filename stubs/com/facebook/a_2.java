// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (AccessToken under its shrunk name).
package com.facebook;

public final class a_2 {
}
