/*
 * Each reply is logged, counted as ok when it is 2xx with a JSON object under responseData, and
 * then handled by kind. The host must be of the type that kind casts to: a Function1 for kind 0, a
 * DrawTogetherActivity for kind 1, a MainActivity for any other kind.
 */
package api;

import android.util.Log;

import app.callbacks.MainActivityAction;

import com.google.gson.JsonObject;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's REST callbacks, all on replies of the
 * form {success, responseData, description}. Kind 0: getRoomData, hands the room's member count to
 * the callback. Kind 1: getOldData, puts the room's saved strokes and stickers back on the drawing
 * screen. Kind 2: postUserInfo, shows the server-error dialog when the call fails.
 */
public final class RoomApiCallback implements Callback<JsonObject> {
    public final Object host;
    public final int kind;

    public RoomApiCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        Log.e("RoomApiCallback", "onResponse kind " + kind + " -> " + response.code() + " " + body);
        // ok ignores the success field: a 2xx reply whose responseData is an object counts as ok,
        // whatever success says.
        boolean ok = response.isSuccessful() && body != null && body.has("responseData") && body.get("responseData").isJsonObject();
        switch (kind) {
            case 0:
                // When the reply is not ok the function is never called, so the caller hears
                // nothing. Example: a 2xx reply with responseData {count: 3} passes 3, boxed as an
                // Integer.
                if (ok) {
                    ((Function1) host).invoke(body.getAsJsonObject("responseData").get("count").getAsInt());
                }
                return;
            case 1: {
                DrawTogetherActivity activity = (DrawTogetherActivity) host;
                // The screen is always called on its UI thread, with null when the reply is not
                // ok, so it can go on without saved data.
                activity.runOnUiThread(() -> activity.restoreRoomData(ok ? body.getAsJsonObject("responseData") : null));
                return;
            }
            default:
                // Any kind other than 0 and 1 lands here, and only a non-2xx status counts as
                // failure; a 2xx reply with any body does not.
                if (!response.isSuccessful()) {
                    failed();
                }
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("RoomApiCallback", "onFailure kind " + kind + " -> " + t);
        // Network failures of kinds 0 and 1 are only logged.
        if (kind == 2) {
            failed();
        }
    }

    private void failed() {
        MainActivity activity = (MainActivity) host;
        // The host must be a MainActivity; the error dialog is opened on its UI thread.
        activity.runOnUiThread(() -> activity.showServerErrorDialog(new MainActivityAction(activity, 0)));
    }
}
