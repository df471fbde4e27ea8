/*
 * One click handler class serving several ManageConnections buttons, with the action code fixed
 * when the listener is built. Depending on that code, each click goes through the activity's back
 * dispatcher, through its connectionAction field followed by refresh, or through the system share
 * chooser carrying the application's room code as plain text.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.ads.AppStats;
import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ManageConnections;
import app.view.ViewEnableRunnable;

/**
 * action selects the handler. 0 goes back, 1 switches connectionAction to 1
 * and refreshes, and any other value opens the share sheet.
 */
public final class ManageConnectionsClickListener implements View.OnClickListener {
    public final int action;
    public final ManageConnections activity;

    public ManageConnectionsClickListener(ManageConnections manageConnections, int action) {
        this.action = action;
        this.activity = manageConnections;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                EventLogger.logEvent(MyApplication.instance, "manage_connection_button_click", "EventRegister", "ManageConnections --> btnJoinRoom --> manage_connection_button_click");
                // The field is written before refresh is called, so the refresh runs with the new
                // value already in place.
                this.activity.connectionAction = 1;
                this.activity.refresh();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(view);
                // Block repeated taps for a second
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                // Counts the share tap in the shared AppStats click tally before the chooser
                // opens.
                AppStats.getInstance().clickCount++;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                // roomCode is read at click time; checkNotNull throws if the application singleton
                // is missing.
                intent.putExtra("android.intent.extra.TEXT", application.roomCode);
                intent.setType("text/plain");
                // A null title leaves the chooser with the system's default title.
                this.activity.startActivity(Intent.createChooser(intent, null));
                return;
        }
    }
}
