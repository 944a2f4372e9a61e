/*
 * Holds the AdMob ad unit keys, which start null; toString prints labelled lines for the banner,
 * full-screen and advanced keys.
 */
package app.ads4;

import java.io.Serializable;

public class AdMobKeys implements Serializable {

    public String admobBannerKey, admobFullKey, admobAdvancedKey, admobBanner100Key;

    @Override
    public String toString() {
        return "KEY_ADMOB_BANNER = " + admobBannerKey + "\n" +
                "KEY_ADMOB_FULL = " + admobFullKey + "\n" +
                "KEY_ADMOB_ADVANCED = " + admobAdvancedKey + "\n";
    }
}
