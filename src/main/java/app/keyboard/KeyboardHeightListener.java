/*
 * Callback for a keyboard height and the orientation it was measured in.
 */
package app.keyboard;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height, int orientation);
}
