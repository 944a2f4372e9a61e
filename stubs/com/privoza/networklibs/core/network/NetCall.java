// Stand-in for the maker's network library (not served): one request, run off the main thread.
package com.privoza.networklibs.core.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class NetCall {
    private final Callable<Object> request;

    NetCall(Callable<Object> request) {
        this.request = request;
    }

    public void enqueue(NetworkCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Object result = request.call();
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onFailed(new NetworkError(String.valueOf(e.getMessage()))));
            }
        }).start();
    }
}
