/*
 * Shared stateless dialog button handler that dismisses the dialog on any button, ignoring which
 * one was pressed.
 */
package app.diary;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
