/*
 * Holds the Facebook placement keys read by the loaders; every field starts as an empty string,
 * and toString prints one labelled line per key.
 */
package app.ads4;

import java.io.Serializable;

public class FacebookKeys implements Serializable {

    public String facebookBannerKey = "", facebookAdvancedKey = "", facebookFullKey = "", facebookBanner100Key = "";

    @Override
    public String toString() {
        return "KEY_FACEBOOK_BANNER = " + facebookBannerKey + "\n" +
                "KEY_FACEBOOK_ADVANCED = " + facebookAdvancedKey + "\n" +
                "KEY_FACEBOOK_BANNER_NATIVE = " + facebookBanner100Key + "\n" +
                "KEY_FACEBOOK_FULL = " + facebookFullKey + "\n";
    }
}
