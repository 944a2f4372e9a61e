package app.security.lock;

/**
 * Chặn phím Back trên dialog (OnKey).
 */
public final class BackKeyListener implements android.content.DialogInterface.OnKeyListener {
    /** Instance duy nhất nhỏ. */
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    /**
     * keyCode alone decides, so both the down and the up event of Back are consumed and never
     * reach the dialog's default handling.
     */
    @Override
    public final boolean onKey(android.content.DialogInterface d, int keyCode, android.view.KeyEvent event) {
        // KEYCODE_BACK -> true (consume), mọi key khác -> false.
        return keyCode == android.view.KeyEvent.KEYCODE_BACK;
    }
}
