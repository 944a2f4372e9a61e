// Stand-in for the maker's network library (not served): the forgot-passcode answer; code 100 = the email was sent.
package com.privoza.networklibs.core.model;

public class ResponseApiForgotPassword {
    private final int code;

    public ResponseApiForgotPassword(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
