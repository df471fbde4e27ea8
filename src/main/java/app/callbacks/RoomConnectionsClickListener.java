/*
 * One click handler class serving several RoomConnections buttons, with the action code fixed when
 * the listener is built. The handlers act on shared state: the application's memberCount, the
 * AppStats click tally, and the activity's connectionAction followed by refresh. Going back uses
 * the activity's back dispatcher, so any registered back callbacks run as they would for the
 * system back key. Every branch checks that the activity is non-null first.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.AppStats;
import app.ui.binding.AdContentBinding;
import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.HowToUseActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.RoomConnections;

/**
 * action selects the handler. 0 goes back. 1 counts the click, bumps memberCount and opens
 * HowToUseActivity. 2 and 3 set connectionAction to 1 and 2. Any other value sets it to 3, hides
 * the shimmer and refreshes.
 */
public final class RoomConnectionsClickListener implements View.OnClickListener {
    public final int action;
    public final RoomConnections activity;

    public RoomConnectionsClickListener(RoomConnections roomConnections, int action) {
        this.action = action;
        this.activity = roomConnections;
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
                // The click is counted before memberCount is raised and the guide screen is
                // opened.
                AppStats.getInstance().clickCount++;
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                MyApplication application2 = MyApplication.instance;
                Intrinsics.checkNotNull(application2);
                // Read and written on the same application object; a null memberCount throws at
                // checkNotNull before the increment.
                Integer memberCount = application2.memberCount;
                Intrinsics.checkNotNull(memberCount);
                // Example: a memberCount of 3 is stored back as 4.
                application.memberCount = memberCount.intValue() + 1;
                this.activity.startActivity(new Intent(this.activity, HowToUseActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The event name is logged as written, and analytics queries have to match it
                // exactly.
                EventLogger.logEvent(MyApplication.instance, "your_room_cconnection_connect_click", "EventRegister", "RoomConnections --> btnJoinRoom --> your_room_cconnection_connect_click");
                this.activity.connectionAction = 1;
                this.activity.refresh();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Same pattern as action 2, but with value 2 and no event logged.
                this.activity.connectionAction = 2;
                this.activity.refresh();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MyApplication application3 = MyApplication.instance;
                Intrinsics.checkNotNull(application3);
                MyApplication application4 = MyApplication.instance;
                Intrinsics.checkNotNull(application4);
                Integer memberCount2 = application4.memberCount;
                Intrinsics.checkNotNull(memberCount2);
                // Same increment as action 1, done here before connectionAction is set to 3.
                application3.memberCount = memberCount2.intValue() + 1;
                this.activity.connectionAction = 3;
                AdContentBinding adContentBinding = this.activity.binding;
                if (adContentBinding == null) {
                    // binding must be initialised before this button can be clicked, otherwise
                    // this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatButton) adContentBinding.shimmerLayout).setVisibility(8);
                this.activity.refresh();
                return;
        }
    }
}
