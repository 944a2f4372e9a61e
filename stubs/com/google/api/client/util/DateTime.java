// Stand-in for google-http-client's DateTime, as the Drive stand-in uses it: a time in ms shown in RFC 3339 with the local offset.
package com.google.api.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTime {
    private final long value;

    public DateTime(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public String toStringRfc3339() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(new Date(value));
    }

    @Override
    public String toString() {
        return toStringRfc3339();
    }
}
