/*
 * Lazily builds and caches a single Retrofit ApiService with fixed timeouts, Gson JSON conversion
 * and replies delivered on the main thread; every later call returns the same instance.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the server named by the string resource server_url (the socket in
 * socket.SocketHolder reads the same setting).
 */
public final class ApiClientHolder {
    private static ApiService api;

    private ApiClientHolder() {
    }

    /**
     * synchronized so that two threads cannot both see null and build two clients; the context of
     * the first call decides the URL, and later contexts are ignored.
     */
    public static synchronized ApiService getApi(Context context) {
        if (api == null) {
            // Connecting and reading may each take up to 30 s and writing up to 60 s before the
            // call fails.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Retrofit requires the base URL to end with a slash, and the relative paths of
            // ApiService are resolved against it.
            api = new Retrofit.Builder()
                    .baseUrl(context.getApplicationContext().getString(R.string.server_url))
                    .client(client)
                    // Replies are handed over on the main thread, as on Android by default.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }
}
