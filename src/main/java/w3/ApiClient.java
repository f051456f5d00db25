/*
 * Builds the Retrofit instance lazily and hands the same one to every caller.
 */
package w3;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the setting eltato.api.url, by default the
 * app's server on this machine; callbacks run on the main looper.
 */
public class ApiClient {

    /**
     * Read once when the class loads, so a property set later has no effect.
     */
    public static final String BASE_URL = System.getProperty("eltato.api.url", "http://localhost:8089/");

    private static Retrofit retrofit;

    /**
     * synchronized, so two threads calling this for the first time at once cannot build two
     * clients.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // The executor posts each callback to the main looper, which is why activities can
            // touch views directly inside onResponse and onFailure.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
