/*
 * Measures the soft keyboard height with a zero-width popup window that spans the full screen
 * height. Its layout listener on the content view compares the display height with the bottom of
 * the visible frame. It stores the result for the current orientation and passes it to the
 * listener, if one is set. The listener sits on the popup's own content, so measurement depends on
 * the popup being shown.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.firemobile.writediary.notes.lite.R;

public class KeyboardHeightPopup extends PopupWindow {
    public final Activity activity;
    public final View contentView;
    /**
     * Last nonzero height measured in landscape, or 0 until one is measured.
     */
    public int landscapeKeyboardHeight;
    /**
     * Set directly by callers; while null, measurements are stored but not reported.
     */
    public KeyboardHeightListener listener;
    public final View parentView;
    /**
     * Last nonzero height measured in portrait, or 0 until one is measured.
     */
    public int portraitKeyboardHeight;

    public KeyboardHeightPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        this.contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup_window, null, false);
        setContentView(this.contentView);
        setSoftInputMode(21);
        // INPUT_METHOD_NEEDED lets the popup interact with the input method, so its window reacts
        // when the keyboard appears.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        this.parentView = activity.findViewById(android.R.id.content);
        // A width of 0 keeps the popup out of sight. A height of MATCH_PARENT lets its frame
        // follow the full screen height.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (KeyboardHeightPopup.this.contentView != null) {
                    Point point = new Point();
                    // point.y is the display height used as the reference bottom for the visible
                    // frame.
                    KeyboardHeightPopup.this.activity.getWindowManager().getDefaultDisplay().getSize(point);
                    Rect rect = new Rect();
                    KeyboardHeightPopup.this.contentView.getWindowVisibleDisplayFrame(rect);
                    int orientation = KeyboardHeightPopup.this.activity.getResources().getConfiguration().orientation;
                    // The keyboard covers the space between the visible frame and the screen bottom.
                    int keyboardHeight = point.y - rect.bottom;
                    // A zero height is dispatched without touching the stored heights, so the last
                    // open height per orientation remains available.
                    if (keyboardHeight == 0) {
                        KeyboardHeightPopup.this.dispatchKeyboardHeight(0, orientation);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        KeyboardHeightPopup.this.portraitKeyboardHeight = keyboardHeight;
                        KeyboardHeightPopup.this.dispatchKeyboardHeight(keyboardHeight, orientation);
                    } else {
                        KeyboardHeightPopup.this.landscapeKeyboardHeight = keyboardHeight;
                        KeyboardHeightPopup.this.dispatchKeyboardHeight(keyboardHeight, orientation);
                    }
                }
            }
        });
    }

    /**
     * Drops the value when no listener is set; the caller has already updated the stored height by
     * then.
     */
    public final void dispatchKeyboardHeight(int height, int orientation) {
        KeyboardHeightListener keyboardHeightListener = this.listener;
        if (keyboardHeightListener != null) {
            keyboardHeightListener.onKeyboardHeightChanged(height, orientation);
        }
    }
}
