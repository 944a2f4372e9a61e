/*
 * Static wrappers around android.util.Log that drop every message while enabled is false. The
 * shorter-named methods forward to the four base ones. Prefixing the message with an empty string
 * turns a null message into the text null instead of passing null to Log.
 */
package app.ui;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;

    public static void debugLog(String tag, String message) {
        if (enabled)
            Log.d(tag, "" + message);
    }

    public static void errorLog(String tag, String message) {
        if (enabled)
            Log.e(tag, "" + message);
    }

    public static void infoLog(String message) {
        // Uses a fixed tag instead of one given by the caller.
        if (enabled)
            Log.i("BAZOOKA", "" + message);
    }

    public static void taggedInfoLog(String tag, String message) {
        if (enabled)
            Log.i(tag, "" + message);
    }

    public static void setEnable(boolean enable) {
        enabled = enable;
    }

    public static void debug(String tag, String message) {
        debugLog(tag, message);
    }

    public static void log(String tag, String message) {
        debugLog(tag, message);
    }

    public static void error(String tag, String message) {
        errorLog(tag, message);
    }

    public static void info(String tag, String message) {
        taggedInfoLog(tag, message);
    }

    /**
     * Two-argument overload that uses the caller's tag, unlike the single-argument infoLog.
     */
    public static void infoLog(String tag, String message) {
        taggedInfoLog(tag, message);
    }

}
