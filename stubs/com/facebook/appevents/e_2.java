// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (AppEvent under its shrunk name).
package com.facebook.appevents;

public final class e_2 {
}
