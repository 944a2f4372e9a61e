/*
 * Empty class with no members; reloadAds takes an instance as its placeholder argument.
 */
package ads.facebook;

public class AdPlaceholder {

}
