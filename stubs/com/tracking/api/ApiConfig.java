// Stand-in for the maker's event tracking library: its server settings are kept, and nothing is sent to that server.
package com.tracking.api;

public class ApiConfig {
    private static boolean debug;
    private static String baseUrl;

    public static void setDebug(boolean debug) {
        ApiConfig.debug = debug;
    }

    public static void setBaseUrl(String baseUrl) {
        ApiConfig.baseUrl = baseUrl;
    }
}
