/*
 * The four touch phases that TouchFeedbackListener reports; the alpha and scale feedback listeners
 * implement them.
 */
package app.ads2;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {

    void onTouchUp(View view, MotionEvent event);

    void onTouchDown(View view, MotionEvent event);

    void onTouchMove(View view, MotionEvent event);

    void onTouchCancel(View view, MotionEvent event);
}
