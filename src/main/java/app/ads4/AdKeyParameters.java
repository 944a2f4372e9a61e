/*
 * Bundles the AdMob and Facebook key sets that AdManager reads when it requests ads; toString
 * joins both sets' key listings under a header for logging.
 */
package app.ads4;

import java.io.Serializable;

public class AdKeyParameters implements Serializable {

    public AdMobKeys admobKeys;
    public FacebookKeys facebookKeys;

    public AdKeyParameters(AdMobKeys admobKeys, FacebookKeys facebookKeys) {
        this.admobKeys = admobKeys;
        this.facebookKeys = facebookKeys;
    }

    @Override
    public String toString() {
        String param = "KeyAdParameter\n" +
                admobKeys.toString()
                +
                facebookKeys.toString() +
                "\n"
                ;
        return param;
    }
}
