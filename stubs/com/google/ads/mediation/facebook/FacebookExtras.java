// Stand-in for the AdMob Facebook mediation extras builder.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

/**
 * Builds a Bundle holding only the native-banner flag.
 */
public class FacebookExtras {
    private boolean nativeBanner;

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
        return this;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("native_banner", nativeBanner);
        return bundle;
    }
}
