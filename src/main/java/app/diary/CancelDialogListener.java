/*
 * Stateless dialog button handler, shared through INSTANCE, that closes the dialog whichever
 * button was pressed.
 */
package app.diary;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
