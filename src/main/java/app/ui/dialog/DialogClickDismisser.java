package app.ui.dialog;

import android.view.View;

public final class DialogClickDismisser implements View.OnClickListener {
    public final RemoveDialog dialog;

    public DialogClickDismisser(RemoveDialog removeDialog) {
        this.dialog = removeDialog;
    }

    @Override
    public final void onClick(View view) {
        RemoveDialog removeDialog = this.dialog;
        RemoveDialog.OnRemoveListener onRemoveListener = removeDialog.listener;
        // The listener is optional. Without one, the dialog is still dismissed, and dismissal
        // always comes after the confirm callback.
        if (onRemoveListener != null) {
            onRemoveListener.onRemoveConfirm();
        }
        removeDialog.dismiss();
    }
}
