/*
 * Runs as a coroutine body at startup to set up Firebase Remote Config on the application's client
 * and start one fetch. It first applies a 60-second fetch timeout and a 2-second minimum fetch
 * interval, then calls fetchAndActivate and hands completion to RemoteConfigListener. The create
 * method builds a fresh instance bound to the same application for each continuation, and invoke
 * creates one and runs it with Unit. Any exception during setup is logged and swallowed, so a
 * missing client never stops startup.
 */
package app.ads;

import android.util.Log;



import com.google.android.gms.tasks.Tasks;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import configdata.ConfigConstants;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.SetConfigSettingsTask;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class StartupInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyApplication application;

    public StartupInitializer(MyApplication application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start needs its own instance, so only the application reference is
        // carried over.
        return new StartupInitializer(this.application, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartupInitializer) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MyApplication application = this.application;
        // If the resumed result holds a failure, this rethrows it before any config work and
        // outside the try block.
        ResultKt.throwOnFailure(obj);
        try {
            // Read but not used further
            int[] constants = ConfigConstants.values;
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings();
            configSettings.fetchTimeoutInSeconds = 60L;
            configSettings.minimumFetchIntervalInSeconds = 2L;
            FirebaseRemoteConfig configClient = application.appComponent;
            // A null appComponent throws here, but the catch below turns it into a log entry.
            Intrinsics.checkNotNull(configClient);
            SetConfigSettingsTask settingsTask = new SetConfigSettingsTask(configClient, configSettings);
            // Tasks.call schedules the settings task on the client's own executor; its result is
            // not awaited before the fetch below.
            Tasks.call(configClient.executor, settingsTask);

            FirebaseRemoteConfig configClient2 = application.appComponent;
            Intrinsics.checkNotNull(configClient2);
            // The fetch runs asynchronously, and its outcome is handled only by the listener.
            configClient2.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(application));
        } catch (Exception e) {
            // Logging is the only reaction to a failure, and the method still returns Unit.
            Log.e("MyApplication", "onCreate -> Error = " + e);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
