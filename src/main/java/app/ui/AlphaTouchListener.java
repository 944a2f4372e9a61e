/*
 * Touch feedback that dims the view to 70% opacity on press and restores it on up or cancel. Up
 * events are also forwarded as clicks to the optional ClickListener. The handled and pressed flags
 * decide whether a move restores opacity.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.ads2.ClickListener;
import app.ads2.TouchListener;

public class AlphaTouchListener implements TouchListener {

    public final ClickListener clickListener;
    public final View view;
    public boolean handled, pressed;

    public AlphaTouchListener(View view, ClickListener clickListener) {
        this.view = view;
        this.clickListener = clickListener;
        handled = pressed = false;
    }

    @Override
    public void onTouchUp(View v, MotionEvent event) {
        handled = true;
        view.setAlpha(1f);

        if (clickListener != null)
            clickListener.onClick(v, event);
    }

    @Override
    public void onTouchDown(View v, MotionEvent event) {
        pressed = true;
        view.setAlpha(0.7f);
    }

    @Override
    public void onTouchMove(View v, MotionEvent event) {
        // Right after a down with no earlier up or cancel, the first move restores opacity, so the
        // dim lasts only until the finger moves. Clearing both flags makes later moves do nothing.
        if (!handled && pressed)
            view.setAlpha(1f);

        handled = pressed = false;
    }

    @Override
    public void onTouchCancel(View v, MotionEvent event) {
        handled = true;
        view.setAlpha(1f);
    }
}
