/*
 * Shared static list of alert dialogs that DialogShower adds and DismissDialogTask removes.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DialogRegistry {
    public static List<AlertDialog> dialogs = new ArrayList<>();
}
