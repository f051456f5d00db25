/*
 * Sends debug and error messages to the platform log under one fixed tag. String.valueOf turns a
 * null message into "null".
 */
package x3;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "Eltato";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
