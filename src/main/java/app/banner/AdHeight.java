/*
 * Two fixed ad height choices, each declared with a dp value.
 */
package app.banner;

public enum AdHeight {

    HEIGHT_100DP(100),
    HEIGHT_300DP(300);

    AdHeight(int height) {
    }
}
