// Stand-in for the maker's network library (not served): a call's outcome, delivered on the main thread.
package com.privoza.networklibs.core.network;

public abstract class NetworkCallback {
    public abstract void onSuccess(Object result);

    public abstract void onFailed(NetworkError error);
}
