package app.ui;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;

    /**
     * enabled gates all four methods. Concatenating with "" turns a null message into "null",
     * since Log rejects a null message.
     */
    public static void debugLog(String tag, String message) {
        if (enabled)
            Log.d(tag, "" + message);
    }

    public static void errorLog(String tag, String message) {
        if (enabled)
            Log.e(tag, "" + message);
    }

    public static void infoLog(String message) {
        if (enabled)
            Log.i("BAZOOKA", "" + message);
    }

    public static void taggedInfoLog(String tag, String message) {
        if (enabled)
            Log.i(tag, "" + message);
    }

}
