/*
 * Holds one public static array of eleven fixed int values and nothing else.
 */
package app.iap;

public final class LayoutAttrs {
    public static final int[] attrs = {16842927, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947,
            2130968948, 2130968949, 2130969050, 2130969144};
}
