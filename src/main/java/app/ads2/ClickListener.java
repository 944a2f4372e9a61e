/*
 * Receives a click as the touched view plus the motion event that ended the press.
 */
package app.ads2;

import android.view.MotionEvent;
import android.view.View;

public interface ClickListener {

    void onClick(View view, MotionEvent event);

}
