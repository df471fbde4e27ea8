/*
 * Runs one deferred UI action, picked by an integer key, on two captured objects. Keys 17 and 19
 * read a room-existence JSON payload and decide how two join screens react to it. Key 18 fills a
 * background-category pager and names its tabs, and key 20 fills a sticker-category pager. run()
 * casts target and value to the types each case expects, so whoever builds the object must pair
 * each key with matching objects. The cases read and write fields on the screen objects and on the
 * shared MyApplication instance (showDialog, isAppOpenAdShown, pendingJoinCode, joinedByQrCode),
 * and any failure, checked JSON errors included, leaves run() unwrapped.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.os.StrictMode;
import android.util.Log;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.BackgroundPageChangeListener;

import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawingBackgroundActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.JoinFriendsRoomActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout;

import adapters.FragmentPageAdapter;
import adapters.FragmentTabAdapter;

import app.onboarding.StickerFragment;

import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.NativeAdLayoutBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.TabHeaderBinding;


import config.AppConfig;





import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;


import models.BackgroundCategory;

import org.json.JSONObject;

import services.ConsentCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Runs one of several deferred actions, chosen by {@link #key}, on the two captured objects.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action that run() performs; a key with no case of its own does nothing.
     */
    public final int key;
    /**
     * For keys 17 and 19, an Object[] whose first element holds JSON text. For key 18, the
     * DrawingBackgroundActivity, and for key 20, the StickerFragment.
     */
    public final Object target;
    /**
     * For key 17, the ConnectWithFriendsNew screen, and for key 19, the JoinFriendsRoomActivity.
     * For keys 18 and 20, the ArrayList of categories that feeds the pager adapter.
     */
    public final Object value;

    /**
     * Stores the inputs without checks; a wrong pairing of key and objects only shows up in run()
     * as a ClassCastException.
     */
    public DispatchRunnable(int key, Object target, Object value) {
        this.key = key;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // A key with no case leaves the switch and run() returns normally.
            switch (this.key) {
                case 17:
                    // An empty array throws ArrayIndexOutOfBoundsException, and text in args[0]
                    // that is not a JSON object throws JSONException; sneakyThrow rethrows either
                    // one as is.
                    Object[] args = (Object[]) this.target;
                    ConnectWithFriendsNew connectActivity = (ConnectWithFriendsNew) this.value;
                    Intrinsics.checkNotNullParameter(connectActivity, "this$0");
                    String jsonData = args[0].toString();
                    JSONObject data2 = new JSONObject(jsonData);
                    Log.e("ConnectWithFriendsNew", "adIntClose --> data = " + data2);
                    // getString throws if the key is absent. The value is then read with
                    // Boolean.parseBoolean, so only "true" in any letter case counts as an
                    // existing room: "TRUE" gives true, while "yes" or "1" give false.
                    String isExistRoom = data2.getString("isExistRoom");
                    Log.e("ConnectWithFriendsNew", "IS_EXIST_ROOM = " + isExistRoom);
                    Log.e("ConnectWithFriendsNew", "showDialog = " + connectActivity.showDialog);
                    // showDialog works as a one-shot guard. It is cleared before the payload is
                    // handled, so a second payload that arrives before something sets it again is
                    // only logged.
                    if (connectActivity.showDialog) {
                        connectActivity.showDialog = false;
                        if (Boolean.parseBoolean(isExistRoom)) {
                            MyApplication instance = MyApplication.instance;
                            Intrinsics.checkNotNull(instance);
                            // QR path: the application's isAppOpenAdShown flag is consumed by
                            // resetting it, the join is marked as by QR code, and the room is
                            // joined with the code held in the application's pendingJoinCode.
                            if (instance.isAppOpenAdShown) {
                                EventLogger.logEvent(MyApplication.instance, "connect_popup_view_qr_code", "EventRegister", "ConnectWithFriendsNew --> IS_EXIST_ROOM_LISTEN --> connect_popup_view_qr_code");
                                MyApplication myApplication = MyApplication.instance;
                                Intrinsics.checkNotNull(myApplication);
                                myApplication.isAppOpenAdShown = false;
                                connectActivity.joinedByQrCode = true;
                                MyApplication myApplication2 = MyApplication.instance;
                                if (myApplication2 != null) {
                                    myApplication2.showExitAd(connectActivity);
                                }
                                MyApplication myApplication3 = MyApplication.instance;
                                Intrinsics.checkNotNull(myApplication3);
                                connectActivity.joinRoom(myApplication3.pendingJoinCode);
                                return;
                            }
                            // Typed path: a null binding throws
                            // UninitializedPropertyAccessException. An empty search text does
                            // nothing at all, with no toast and no join, even though showDialog
                            // has already been cleared.
                            SearchBarBinding searchBinding = connectActivity.binding;
                            if (searchBinding != null) {
                                if (!Intrinsics.areEqual(searchBinding.etSearch.getText().toString(), "")) {
                                    EventLogger.logEvent(MyApplication.instance, "connect_popup_view_type", "EventRegister", "ConnectWithFriendsNew --> IS_EXIST_ROOM_LISTEN --> connect_popup_view_type");
                                    connectActivity.joinedByQrCode = false;
                                    MyApplication myApplication4 = MyApplication.instance;
                                    if (myApplication4 != null) {
                                        myApplication4.showExitAd(connectActivity);
                                    }
                                    SearchBarBinding searchBinding2 = connectActivity.binding;
                                    if (searchBinding2 != null) {
                                        // The text is read again after showExitAd, so the code
                                        // passed to joinRoom is whatever the field holds at that
                                        // moment.
                                        connectActivity.joinRoom(searchBinding2.etSearch.getText().toString());
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Reached when isExistRoom is anything but "true"; 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(connectActivity, connectActivity.getString(com.lanmefen.lockscreendrawing.lockscreendraw.R.string.code_is_invalid), 0).show();
                        return;
                    }
                    // showDialog was false, so the payload has only been logged.
                    return;
                case 18:
                    final DrawingBackgroundActivity backgroundActivity = (DrawingBackgroundActivity) this.target;
                    final ArrayList drawingBackgroundCategoryArrayList = (ArrayList) this.value;
                    Intrinsics.checkNotNullParameter(backgroundActivity, "this$0");
                    Intrinsics.checkNotNullParameter(drawingBackgroundCategoryArrayList, "$drawingBackgroundCategoryArrayList");
                    final FragmentManager supportFragmentManager = backgroundActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // The adapter is built from the activity's support FragmentManager and the
                    // category list, and it supplies one page per list element.
                    final FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(supportFragmentManager, drawingBackgroundCategoryArrayList);
                    TabHeaderBinding headerBinding = backgroundActivity.binding;
                    // Every later access to the binding rechecks it for null and throws the same
                    // UninitializedPropertyAccessException when it is missing.
                    if (headerBinding != null) {
                        ((ViewPager) headerBinding.viewPager).setAdapter(fragmentPageAdapter);
                        TabHeaderBinding headerBinding2 = backgroundActivity.binding;
                        if (headerBinding2 != null) {
                            ((ViewPager) headerBinding2.viewPager).addOnPageChangeListener(new BackgroundPageChangeListener(backgroundActivity, drawingBackgroundCategoryArrayList));
                            TabHeaderBinding headerBinding3 = backgroundActivity.binding;
                            // setupWithViewPager must run after setAdapter, so that tabs are
                            // created from the adapter's pages; the loop below then overwrites
                            // each tab's text.
                            if (headerBinding3 != null) {
                                ((CustomTabLayout) headerBinding3.tabLayout).setupWithViewPager((ViewPager) headerBinding3.viewPager);
                                // Tab i takes the title of list element i, and each element must
                                // be a BackgroundCategory or the cast fails. A null tab is
                                // skipped, which covers a list longer than the tab count.
                                for (int tabIndex = 0; tabIndex < drawingBackgroundCategoryArrayList.size(); tabIndex++) {
                                    TabHeaderBinding headerBinding4 = backgroundActivity.binding;
                                    if (headerBinding4 != null) {
                                        TabLayout.Tab tabAt = ((CustomTabLayout) headerBinding4.tabLayout).getTabAt(tabIndex);
                                        if (tabAt != null) {
                                            tabAt.setText((CharSequence) ((BackgroundCategory) drawingBackgroundCategoryArrayList.get(tabIndex)).title);
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                MyApplication instance2 = MyApplication.instance;
                                Intrinsics.checkNotNull(instance2);
                                AppConfig appConfig = instance2.appConfig;
                                Intrinsics.checkNotNull(appConfig);
                                // After the tabs are set up, the app config is refreshed. Both
                                // MyApplication.instance and its appConfig must be non-null here,
                                // or checkNotNull throws.
                                appConfig.refresh();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The throw null lines are never reached, because the call before each one
                    // always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case 19:
                    // Mirrors key 17 for JoinFriendsRoomActivity. The typed code is read from the
                    // binding's textDescription field, cast to EditText.
                    Object[] args2 = (Object[]) this.target;
                    JoinFriendsRoomActivity joinActivity = (JoinFriendsRoomActivity) this.value;
                    Intrinsics.checkNotNullParameter(joinActivity, "this$0");
                    String jsonData3 = args2[0].toString();
                    JSONObject data3 = new JSONObject(jsonData3);
                    Log.e("JoinFriendsRoomActivity", "adIntClose --> data = " + data3);
                    String isExistRoom2 = data3.getString("isExistRoom");
                    Log.e("JoinFriendsRoomActivity", "IS_EXIST_ROOM = " + isExistRoom2);
                    Log.e("JoinFriendsRoomActivity", "showDialog = " + joinActivity.showDialog);
                    if (joinActivity.showDialog) {
                        joinActivity.showDialog = false;
                        // As in key 17, only a case-insensitive "true" counts as an existing room.
                        if (Boolean.parseBoolean(isExistRoom2)) {
                            MyApplication instance3 = MyApplication.instance;
                            Intrinsics.checkNotNull(instance3);
                            // QR path, as in key 17: the flag is consumed and the join uses the
                            // application's pendingJoinCode.
                            if (instance3.isAppOpenAdShown) {
                                EventLogger.logEvent(MyApplication.instance, "connect_popup_view_qr_code", "EventRegister", "JoinFriendsRoomActivity --> IS_EXIST_ROOM_LISTEN --> connect_popup_view_qr_code");
                                MyApplication myApplication5 = MyApplication.instance;
                                Intrinsics.checkNotNull(myApplication5);
                                myApplication5.isAppOpenAdShown = false;
                                joinActivity.joinedByQrCode = true;
                                MyApplication myApplication6 = MyApplication.instance;
                                if (myApplication6 != null) {
                                    myApplication6.showExitAd(joinActivity);
                                }
                                MyApplication myApplication7 = MyApplication.instance;
                                Intrinsics.checkNotNull(myApplication7);
                                joinActivity.joinRoom(myApplication7.pendingJoinCode);
                                return;
                            }
                            NativeAdLayoutBinding nativeAdLayoutBinding = joinActivity.binding;
                            if (nativeAdLayoutBinding != null) {
                                // An empty field ends the case silently, with no toast.
                                if (!Intrinsics.areEqual(((EditText) nativeAdLayoutBinding.textDescription).getText().toString(), "")) {
                                    EventLogger.logEvent(MyApplication.instance, "connect_popup_view_type", "EventRegister", "JoinFriendsRoomActivity --> IS_EXIST_ROOM_LISTEN --> connect_popup_view_type");
                                    joinActivity.joinedByQrCode = false;
                                    MyApplication myApplication8 = MyApplication.instance;
                                    if (myApplication8 != null) {
                                        myApplication8.showExitAd(joinActivity);
                                    }
                                    NativeAdLayoutBinding nativeAdLayoutBinding2 = joinActivity.binding;
                                    if (nativeAdLayoutBinding2 != null) {
                                        // The text is read again after showExitAd, so the join
                                        // uses the field's current content.
                                        joinActivity.joinRoom(((EditText) nativeAdLayoutBinding2.textDescription).getText().toString());
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // isExistRoom was not "true", so a short invalid-code toast is shown.
                        Toast.makeText(joinActivity, joinActivity.getString(com.lanmefen.lockscreendrawing.lockscreendraw.R.string.code_is_invalid), 0).show();
                        return;
                    }
                    // showDialog was false, so the payload has only been logged.
                    return;
                case 20:
                    final StickerFragment stickerFragment = (StickerFragment) this.target;
                    final ArrayList stickerCategoryArrayList = (ArrayList) this.value;
                    Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                    Intrinsics.checkNotNullParameter(stickerCategoryArrayList, "$stickerCategoryArrayList");
                    // Skipped when the fragment is not attached, because requireActivity below
                    // would throw IllegalStateException in that state.
                    if (stickerFragment.isAdded()) {
                        ConstraintItemBinding constraintItemBinding = stickerFragment.binding;
                        // The ViewPager2 adapter is built from the host activity and the category
                        // list; it must be set before the mediator attaches.
                        if (constraintItemBinding != null) {
                            ((ViewPager2) constraintItemBinding.viewPager).setAdapter(new FragmentTabAdapter(stickerFragment.requireActivity(), stickerCategoryArrayList));
                            ConstraintItemBinding constraintItemBinding2 = stickerFragment.binding;
                            if (constraintItemBinding2 != null) {
                                // attach() builds the tabs from the adapter that is set at this
                                // moment, and the ConsentCallback built from the same list
                                // configures each tab as it is created.
                                new TabLayoutMediator((CustomTabLayout) constraintItemBinding2.tabLayout, (ViewPager2) constraintItemBinding2.viewPager, new ConsentCallback(stickerCategoryArrayList, 25)).attach();
                                ConstraintItemBinding constraintItemBinding3 = stickerFragment.binding;
                                // Once pager and tabs are ready, the progress bar is hidden; 8 is
                                // View.GONE.
                                if (constraintItemBinding3 != null) {
                                    ((ProgressBar) constraintItemBinding3.progressBar).setVisibility(8);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw in front of the call only lets the method
            // compile, and the original throwable propagates.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, including checked ones such as JSONException, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
        // without a cast check or a wrapper, even when it is a checked exception.
        throw (T) thrown;
    }
}
