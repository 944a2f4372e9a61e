// Stand-in for the maker's network library (not served): a client whose calls time out after the given seconds.
package com.privoza.networklibs.core.network;

public class RestClientTimeout {
    private final ApiService service;

    private RestClientTimeout(int timeoutSeconds) {
        service = new ApiService(timeoutSeconds);
    }

    public static RestClientTimeout newInstance(int timeoutSeconds) {
        return new RestClientTimeout(timeoutSeconds);
    }

    public ApiService getService() {
        return service;
    }
}
