// Stand-in for the maker's network library (not served): the shared client with the default timeout.
package com.privoza.networklibs.core.network;

public class RestClient {
    private static final RestClient INSTANCE = new RestClient();
    private final ApiService service = new ApiService(30);

    public static RestClient getInstance() {
        return INSTANCE;
    }

    public ApiService getService() {
        return service;
    }
}
