/*
 * Coroutine body, launched by StickerFragment, that either refetches sticker categories or reuses
 * a cached JSON list. It reads the last call time from the fragment's PreferenceStore, so the
 * fragment must set its preferences field before launching. A cached list is parsed with Gson
 * through StickerCategoryListType. In the cache branch, the resulting list is posted to the main
 * thread inside a DispatchRunnable.
 */
package app.onboarding;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import app.tasks.DispatchRunnable;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import models.BackgroundCategory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import prefs.PreferenceStore;

public final class StickerCategoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StickerFragment stickerFragment;

    /**
     * The arity 2 given to SuspendLambda matches the two-argument Function2 invoke.
     */
    public StickerCategoryLoader(StickerFragment stickerFragment, Continuation continuation) {
        super(2, continuation);
        this.stickerFragment = stickerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StickerCategoryLoader(stickerFragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        // Each call builds a fresh instance and runs its body directly. The return value is always
        // Unit.INSTANCE.
        StickerCategoryLoader receiver = (StickerCategoryLoader) create((CoroutineScope) scope, (Continuation) cont);
        Unit result = Unit.INSTANCE;
        receiver.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        // Rethrows if the resumed value carries a failure, before any preference is read.
        ResultKt.throwOnFailure(suspendResult);

        StickerFragment context = this.stickerFragment;

        // Retrieve the last API call time from shared preferences
        long lastCallTime = context.preferences.sharedPreferences.getLong(
                "last_sticker_api_call_time",
                0
        );
        long currentTime = System.currentTimeMillis();

        // Fetch again once the last call is more than three hours old.
        if (lastCallTime != 0 && currentTime > lastCallTime + 10800000L) {
            // With 10,800,000 ms equal to 3 × 60 × 60 × 1000: if the last call was at 1,000,000, a
            // fetch happens once the time passes 11,800,000. In this branch the returned list is
            // discarded and nothing is posted. A stored time of 0 never reaches this branch,
            // however old.
            StickerFragment.fetchCategories(context);

            context.getClass();
        } else {
            // Load data from shared preferences
            PreferenceStore preferences = context.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
                throw null;
            }

            // When no JSON is stored, the default matches the comparison below, so the else branch
            // fetches from the network.
            String json = preferences.sharedPreferences.getString("api_sticker_category_array_list_json", "");

            ArrayList<BackgroundCategory> categories;
            if (!Intrinsics.areEqual(json, "")) {
                Gson gson = new Gson();
                StickerCategoryListType type = new StickerCategoryListType();
                // Gson builds the list from the captured generic type; the cast to ArrayList is
                // unchecked.
                categories = (ArrayList) gson.fromJson(json, type.getType());
            }
            else {
                // fetchCategories returns its list as soon as the request is enqueued, so the list
                // is non-null and the post below still runs.
                categories = StickerFragment.fetchCategories(context);
            }

            context.getClass();
            if (categories != null) {
                // This body runs on the IO dispatcher, so the Handler on the main looper moves the
                // DispatchRunnable onto the UI thread.
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(20, context, categories));
            }
        }
        return Unit.INSTANCE;
    }
}
