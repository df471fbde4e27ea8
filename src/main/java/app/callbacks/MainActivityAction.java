/*
 * Zero-argument Kotlin function that runs one MainActivity action, chosen by type, and returns
 * Unit. Type 0 posts the user info. Type 1 starts loading the room member count on the IO
 * dispatcher and then continues to screen 1 through handleSelectedAction. Any other value exits
 * the app through MainActivity.exitApp.
 */
package app.callbacks;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityAction extends Lambda implements Function0 {
    public final int type;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int type) {
        super(0);
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.type;
        MainActivity mainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                mainActivity.postUserInfo();
                return unit;
            case 1:
                Log.e("MainActivity", "getRoomMemberCount -> called :::");
                // The loader runs in the activity's lifecycle scope and is cancelled with it.
                // launch returns at once, so nextScreen is set and handleSelectedAction runs
                // without waiting for the count.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new RoomCodeLoader(mainActivity, null));
                mainActivity.nextScreen = 1;
                mainActivity.handleSelectedAction();
                return unit;
            default:
                MainActivity.exitApp(mainActivity);
                return unit;
        }
    }
}
