/*
 * Every read and write goes through one private preferences file, so a key written by one screen
 * is seen by all. Unset keys read as "", false or 0. Writes use apply, which updates memory at
 * once and saves to disk in the background.
 */
package x3;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * The app's stored session and settings, in one private preferences file.
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "eltato_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null: an unset key gives "".
     */
    public static String getString(Context context, String key) {
        String value = prefs(context).getString(key, "");
        return value == null ? "" : value;
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void clear(Context context) {
        // Removes every key in the file, including the login flag and the user id.
        prefs(context).edit().clear().apply();
    }

    public static void showToast(Context context, String message) {
        // Needs a context that can show UI. It does not touch any preference.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
