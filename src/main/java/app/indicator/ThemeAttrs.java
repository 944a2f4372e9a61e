package app.indicator;

public final class ThemeAttrs {
    /**
     * Keep this order: TypedArray indexes read with this array follow these positions.
     */
    public static final int[] attrs = {2130969023, 2130969027, 2130969195, 2130969200, 2130969203, 2130969207};
}
