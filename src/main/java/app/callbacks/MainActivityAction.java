package app.callbacks;

import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;
import coroutines.CoroutineLauncher;
import dispatchers.DispatcherProvider;

/**
 * 0 handles posted user info. 1 starts the member-count fetch and opens screen 1 directly. Any
 * other value exits the app.
 */
public final class MainActivityAction extends xb.j_2 implements wb.a_2 {
    public final int type;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        super(0);
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.type;
        MainActivity mainActivity = this.activity;
        mb.d0_2 unit = mb.d0_2.a;
        switch (action) {
            case 0:
                mainActivity.postUserInfo();
                return unit;
            case 1:
                Log.e("MainActivity", "getRoomMemberCount -> called :::");
                CoroutineLauncher.launch(com.facebook.appevents.g_2.l(mainActivity), DispatcherProvider.io,
                        new RoomCodeLoader(mainActivity, null), 2);
                mainActivity.nextScreen = 1;
                // This path opens the next screen without showing an interstitial first.
                mainActivity.handleSelectedAction();
                return unit;
            default:
                MainActivity.exitApp(mainActivity);
                return unit;
        }
    }
}
