// Stand-in for the maker's network library (not served): a server answer, its status and its data.
package com.privoza.networklibs.core.network;

public class NetResponse {
    private final Meta meta;
    private final Object data;

    public NetResponse(Meta meta, Object data) {
        this.meta = meta;
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public Object getData() {
        return data;
    }

    public static class Meta {
        private final boolean success;

        public Meta(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
