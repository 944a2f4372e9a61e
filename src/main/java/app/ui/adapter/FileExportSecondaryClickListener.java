/*
 * Forwards a tap to onShareClick of the adapter's FileActionListener with the model and position
 * fixed at construction; getListener() is consulted on every click, and while it returns null the
 * tap has no effect.
 */
package app.ui.adapter;

import android.view.View;

import app.model.FileExportModel;

public final class FileExportSecondaryClickListener implements View.OnClickListener {

    public final FileExportAdapter owner;
    public final FileExportModel fileExportModel;
    public final int position;

    public FileExportSecondaryClickListener(FileExportAdapter owner, FileExportModel fileExportModel, int position) {
        this.owner = owner;
        this.fileExportModel = fileExportModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FileExportAdapter.FileActionListener fileActionListener = owner.getListener();
        if (fileActionListener != null) {
            fileActionListener.onShareClick(fileExportModel, position);
        }
    }
}
