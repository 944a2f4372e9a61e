// Stand-in for the maker's event tracking and crash reporting library: events and reports only go to the log.
package com.tracking.event;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class ErrorReporter {
    private static ErrorReporter instance;

    public static ErrorReporter getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void logEvent(AdEvent event, Bundle params) {
        logEvent(event != null ? event.name() : null, params);
    }

    public void logEvent(String event, Bundle params) {
        Log.i("ErrorReporter", "event " + event + " " + params);
    }

    public static void report(String where, String message) {
        Log.w("ErrorReporter", where + ": " + message);
    }
}
