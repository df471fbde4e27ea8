/*
 * Retrofit GET calls for paged sticker and background categories; each sends appId, catId and page
 * as query parameters on a path relative to the client's base URL and returns a ThemeResponse.
 */
package api;

import app.theme.ThemeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content catalogue of the server: sticker and background categories, each category with its
 * images (ThemeResponse). Image URLs are the response's thumb paths plus each theme's file name.
 */
public interface StickerApiService {

    @GET("stickers")
    Call<ThemeResponse> getStickerCategories(@Query("appId") int appId, @Query("catId") int catId,
                                             @Query("page") int page);

    @GET("backgrounds")
    Call<ThemeResponse> getBackgroundCategories(@Query("appId") int appId, @Query("catId") int catId,
                                                @Query("page") int page);
}
