package app.security.lock;

/**
 * No-op listener: click không làm gì.
 */
public final class NoOpExitClickListener implements android.view.View.OnClickListener {
    /** Singleton nhỏ, không có side effect. */
    public static final NoOpExitClickListener INSTANCE = new NoOpExitClickListener();

    /**
     * The class holds no state, so every view can share this single instance.
     */
    @Override
    public final void onClick(android.view.View v) {
    }
}
