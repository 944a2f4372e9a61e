// Stand-in for the maker's event tracking library settings: kept only; the stand-in reporter sends nothing anywhere.
package com.tracking.api;

public class ApiConfig {
    public static boolean debug;
    public static String baseUrl;

    public static void setDebug(boolean debug) {
        ApiConfig.debug = debug;
    }

    public static void setBaseUrl(String baseUrl) {
        ApiConfig.baseUrl = baseUrl;
    }
}
