/*
 * Carries everything needed to try again: the candidate code, its length, the alphabet and the
 * caller's callback, all fixed at construction. A successful response logs the body twice, raw and
 * re-serialized with Gson. It then hands the stored code to onSuccess. An unsuccessful HTTP
 * response draws a fresh code from AppUtils.randomString and passes it, with the same length,
 * alphabet and callback, to AppUtils.checkRoomCode, so each rejection starts another attempt. A
 * transport failure only logs.
 */
package app.ratedialog;

import android.content.Context;
import android.util.Log;

import app.utils.AppUtils;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.functions.Function1;

/**
 * Retrofit callback for room creation. On success, onSuccess receives roomCode. On an HTTP error,
 * a new code is generated and checked again with the same onSuccess.
 */
public final class RoomCreateCallback implements Callback {

    public final Function1 onSuccess;
    public final String roomCode;
    public final Context context;
    public final int codeLength;
    public final String alphabet;

    public RoomCreateCallback(int codeLength, Context context, String roomCode, String alphabet, Function1 onSuccess) {
        this.onSuccess = onSuccess;
        this.roomCode = roomCode;
        this.context = context;
        this.codeLength = codeLength;
        this.alphabet = alphabet;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.e("Utils", "onFailure --> Room --> Error: " + t.getMessage());

    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            JsonObject json = (JsonObject) response.body();
            Log.e("Utils", "onResponse --> Room created: " + json);

            Gson jSonObject = new Gson();
            String jSonString = jSonObject.toJson(json);
            Log.e("Utils", "onResponse --> Room created: json = " + jSonString);
            // The value passed on is the code this callback was built with, not anything taken
            // from the response body.
            this.onSuccess.invoke(this.roomCode);
        } else {
            // The next attempt is started before the error body is read, so an IOException from
            // that read cannot stop the retry.
            String newCode = AppUtils.randomString(this.codeLength, this.alphabet);
            AppUtils.checkRoomCode(this.codeLength, this.context, this.alphabet, newCode, this.onSuccess);

            ResponseBody errorBody = response.errorBody();
            try {
                Log.e("Utils", "onResponse --> Failed to create room: " + (errorBody != null ? errorBody.string() : null));
            } catch (IOException e) {
                throw rethrow(e);
            }

        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
