package api;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The room server's REST calls. Bodies and replies are JSON objects; replies have the form
 * {"success": bool, "responseData": {...}, "description": str}.
 */
public interface ApiService extends StickerApiService {

    /** {roomCode, userCode}: 2xx when the code is free (or already this user's) and the room exists now. */
    @POST("checkCode")
    Call<JsonObject> checkCode(@Body JsonObject body);

    /** {userCode}: registers the device. */
    @POST("postUserInfo")
    Call<JsonObject> postUserInfo(@Body JsonObject body);

    /** {roomCode}: responseData {roomCode, count, members}. */
    @POST("getRoomData")
    Call<JsonObject> getRoomData(@Body JsonObject body);

    /** {roomCode}: responseData {latestRoomData, background}. */
    @POST("getOldData")
    Call<JsonObject> getOldData(@Body JsonObject body);

    /** {roomCode, latestRoomData}: keeps the room's drawing. */
    @POST("saveLatestRoomData")
    Call<JsonObject> saveLatestRoomData(@Body JsonObject body);

    /** Multipart roomCode (text) + roomBackground (image file): responseData {filePath}. */
    @Multipart
    @POST("uploadBackground")
    Call<JsonObject> uploadBackground(@Part("roomCode") RequestBody roomCode,
                               @Part MultipartBody.Part roomBackground);
}
