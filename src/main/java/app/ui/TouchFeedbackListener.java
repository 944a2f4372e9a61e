/*
 * View.OnTouchListener that turns raw motion events into TouchListener calls. A down records the
 * view's bounds and reports onTouchDown. Any later event whose point falls outside those bounds
 * reports onTouchCancel, and the other events report onTouchUp or onTouchMove.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.ads2.TouchListener;

public class TouchFeedbackListener implements View.OnTouchListener {

    public final TouchListener listener;
    public Rect bounds;

    public TouchFeedbackListener(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With no listener, no event is consumed.
        if (listener == null)
            return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            listener.onTouchDown(view, event);
        } else if (bounds != null && !bounds.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
            listener.onTouchCancel(view, event);
            // The outside event is reported as a cancel and not consumed.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP)
            listener.onTouchUp(view, event);
        else listener.onTouchMove(view, event);

        return true;
    }
}
