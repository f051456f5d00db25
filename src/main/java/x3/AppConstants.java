/*
 * Holds the two app-wide keys used by the call-update broadcast, and checks connectivity and the
 * stored login flag through the given context. The static helpers reformat names and dates and
 * need no instance.
 */
package x3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Connection and login state, the call-update broadcast, and text formatting.
 */
public class AppConstants {

    /** Sent after a company is contacted from its details screen. */
    public static final String CALL_UPDATE_ACTION = "com.eltato.CALL_UPDATE";
    /** Preference key of the company that was just contacted. */
    public static final String CALLED_PRODUCT_ID = "CALLED_PRODUCT_ID";

    private final Context context;

    public AppConstants(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline, so
        // isConnected returns false rather than failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isLoggedIn() {
        // Reads the flag stored under "ISLOGIN". A key that was never written gives false, so a
        // fresh install counts as logged out.
        return PrefsHelper.getBoolean(context, "ISLOGIN");
    }

    /**
     * Capitalises each word and lowers the rest: "SHOE shop" gives "Shoe Shop".
     */
    public static String formatName(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            out.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Only whitespace opens a new word. So "o'NEIL  x" gives "O'neil  X": the apostrophe
            // lowers the letters after it, and each of the two spaces leaves the next character
            // capitalised.
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }

    /**
     * Rewrites a date from one pattern to another; text that does not parse is returned as it is.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        try {
            // Both formats use an English locale, so month names parse and print the same way on
            // every device. New formatters are built on each call.
            return new SimpleDateFormat(toPattern, Locale.ENGLISH)
                    .format(new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
