/*
 * Plain holder of the pieces needed to register and unregister the home-key receiver; it does no
 * work itself, and getListener and setListener only read and write the holder field.
 */
package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Home-key watcher of the drawing screen: the context the receiver is registered on, the
 * CLOSE_SYSTEM_DIALOGS filter, the receiver itself and the holder of the screen the receiver acts
 * on (a DrawTogetherHolder).
 */
public final class RateHost {
    public Context context;
    public IntentFilter filter;
    public BroadcastReceiver receiver;
    public Object holder;

    /** The holder under the name the drawing screen sets it by. */
    public Object getListener() {
        return holder;
    }

    public void setListener(Object listener) {
        this.holder = listener;
    }
}
