/*
 * Dismisses the notify dialog on any click, ignoring the view and the motion event passed in.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import app.ads2.ClickListener;

public final class DialogTouchDismisser implements ClickListener {
    public final NotifyDialog dialog;

    public DialogTouchDismisser(NotifyDialog notifyDialog) {
        this.dialog = notifyDialog;
    }

    @Override
    public final void onClick(View view, MotionEvent motionEvent) {
        dialog.dismiss();
    }
}
