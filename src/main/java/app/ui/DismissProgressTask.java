/*
 * Runnable that dismisses DialogManager's progress dialog when it is showing and clears the field,
 * so the next ShowProgressTask builds a new one.
 */
package app.ui;

public final class DismissProgressTask implements Runnable {
    public final DialogManager dialogManager;

    @Override
    public final void run() {
        try {
            if (dialogManager.progressDialog != null && dialogManager.progressDialog.isShowing()) {
                dialogManager.progressDialog.dismiss();
                // A dialog that exists but is hidden stays set, and ShowProgressTask reuses it.
                dialogManager.progressDialog = null;
            }
        } catch (Exception e) {
            // Exceptions are printed, not rethrown, and the field is left as it was.
            e.printStackTrace();
        }
    }

    public DismissProgressTask(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }
}
