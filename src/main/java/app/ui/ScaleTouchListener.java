/*
 * Touch feedback that shrinks the view to 90% on press and returns it to full size on up, move or
 * cancel. Up events are also forwarded as clicks to the optional ClickListener.
 * TouchFeedbackListener decides which of these callbacks runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.ads2.ClickListener;
import app.ads2.TouchListener;

public class ScaleTouchListener implements TouchListener {

    public final ClickListener clickListener;
    public final View view;

    public ScaleTouchListener(View view, ClickListener clickListener) {
        this.view = view;
        this.clickListener = clickListener;
    }

    @Override
    public void onTouchUp(View v, MotionEvent event) {
        setScale(1f);
        if (clickListener != null)
            clickListener.onClick(v, event);
    }

    @Override
    public void onTouchDown(View v, MotionEvent event) {
        setScale(0.9f);
    }

    @Override
    public void onTouchMove(View v, MotionEvent event) {
        // Every move, even one inside the view, restores full size, so the shrink lasts only until
        // the finger moves.
        setScale(1f);
    }

    @Override
    public void onTouchCancel(View v, MotionEvent event) {
        setScale(1f);
    }

    /**
     * Scales both axes equally around the view's pivot, which defaults to its center.
     */
    public final void setScale(float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
