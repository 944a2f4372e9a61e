/*
 * Click handler that tells the dialog's remove listener, if one is set, that removal was
 * confirmed, then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogClickDismisser implements View.OnClickListener {
    public final RemoveDialog dialog;

    public DialogClickDismisser(RemoveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RemoveDialog.OnRemoveListener onRemoveListener = dialog.listener;
        if (onRemoveListener != null) {
            onRemoveListener.onRemoveConfirm();
        }
        // Runs even when no listener is set, so the dialog always closes.
        dialog.dismiss();
    }
}
