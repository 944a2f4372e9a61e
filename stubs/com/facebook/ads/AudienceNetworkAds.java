// Stand-in for Audience Network's SDK initializer: initialization succeeds at once; ads still never fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * initialize() sets the flag at once, before the posted listener call runs, and the result always
 * reports success without contacting any service.
 */
public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    /** Every SDK callback arrives later on the main thread, as with the real SDK. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            final InitListener l = listener;
            post(new Runnable() {
                @Override
                public void run() {
                    if (l != null) {
                        l.onInitialized(new InitResult() {
                            @Override
                            public boolean isSuccess() {
                                return true;
                            }
                        });
                    }
                }
            });
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();
    }
}
