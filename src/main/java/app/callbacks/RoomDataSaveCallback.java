/*
 * Retrofit callback for the room-data save request. It logs the HTTP status or the failure and
 * does nothing else.
 */
package app.callbacks;

import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to saveLatestRoomData: nothing waits for it, so it is only logged.
 */
public final class RoomDataSaveCallback implements Callback<JsonObject> {

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Retrofit also calls onResponse for error statuses, so a 500 lands here with its code
        // rather than in onFailure.
        Log.e("DrawTogetherActivity", "saveLatestRoomData -> response code = " + response.code());
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("DrawTogetherActivity", "saveLatestRoomData -> failed: " + t);
    }
}
