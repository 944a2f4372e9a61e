/*
 * Banner size choices, each declared with a dp value; the adaptive option uses 50.
 */
package app.banner;

public enum BannerSize {

    HEIGHT_50DP(50),
    HEIGHT_100DP(100),
    HEIGHT_250DP(250),
    HEIGHT_ADAPTIVE_BANNER(50);

    BannerSize(int height) {
    }
}
