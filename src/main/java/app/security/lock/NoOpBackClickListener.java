package app.security.lock;

/**
 * No-op listener: click không làm gì.
 */
public final class NoOpBackClickListener implements android.view.View.OnClickListener {
    /** Singleton nhỏ, không có side effect. */
    public static final NoOpBackClickListener INSTANCE = new NoOpBackClickListener();

    /**
     * Setting this handler gives the view a click listener that has no effect.
     */
    @Override
    public final void onClick(android.view.View v) {
    }
}
