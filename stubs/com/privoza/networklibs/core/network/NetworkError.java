// Stand-in for the maker's network library (not served): why a call failed.
package com.privoza.networklibs.core.network;

public class NetworkError {
    private final String message;

    public NetworkError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
