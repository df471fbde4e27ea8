/*
 * Runnable that sets up one onboarding tutorial page when run, choosing the page type by key: 23
 * casts target to the first page, and any other key casts it to the second. Both branches stop if
 * the fragment is not added or the application instance is missing. Otherwise they observe the
 * page's LiveData for the view's lifetime, add a lifecycle observer and request the page's
 * full-screen native ad with a callback indexed 0 or 1.
 */
package tasks;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import ads.AdManager;
import lifecycle.LifecycleEventHandler;
import tutorial.AdLoadCallback;
import tutorial.AdStateObserver;
import tutorial.FirstTutorialFragment;
import tutorial.SecondTutorialFragment;

/**
 * Keyed UI-thread task of the onboarding pager. Key 23 wires the first full-screen tutorial page,
 * key 24 (and any other key) the second: observe the page's native-ad LiveData (the ad replaces
 * the tutorial content, "no ad" shows the content), watch the page's resumes and start loading
 * the page's full-screen native ad.
 */
public final class SaveRoomRunnable implements Runnable {
    public final Object target;
    public final int key;

    public SaveRoomRunnable(Object target, int key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public final void run() {
        MyApplication app = MyApplication.instance;
        switch (key) {
            case 23: {
                FirstTutorialFragment fragment = (FirstTutorialFragment) target;
                // Checked first, because requireActivity throws on a fragment that is not
                // attached, and the task may run after the page has gone.
                if (!fragment.isAdded() || app == null) {
                    return;
                }
                // Tied to the view lifecycle, so the observer is removed when the page's view is
                // destroyed and is not duplicated when the view is recreated.
                app.memberLiveData.observe(fragment.getViewLifecycleOwner(), new AdStateObserver(fragment, 0));
                fragment.getLifecycle().addObserver(new LifecycleEventHandler(fragment, 8));
                AdManager.getInstance().loadFullScreenNativeAd(fragment.requireActivity(), app.nativeFullScreenAdId1, new AdLoadCallback(0));
                return;
            }
            default: {
                SecondTutorialFragment fragment = (SecondTutorialFragment) target;
                if (!fragment.isAdded() || app == null) {
                    return;
                }
                app.drawingLiveData.observe(fragment.getViewLifecycleOwner(), new AdStateObserver(fragment, 1));
                fragment.getLifecycle().addObserver(new LifecycleEventHandler(fragment, 9));
                AdManager.getInstance().loadFullScreenNativeAd(fragment.requireActivity(), app.nativeFullScreenAdId2, new AdLoadCallback(1));
                return;
            }
        }
    }
}
