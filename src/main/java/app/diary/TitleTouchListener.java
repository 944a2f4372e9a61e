/*
 * Switches the write screen into edit mode when a touch on the title is released.
 */
package app.diary;

import android.view.MotionEvent;
import android.view.View;

public final class TitleTouchListener implements View.OnTouchListener {

    public final WriteDiaryFragment fragment;

    public TitleTouchListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.fragment.setEditMode(true);
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
