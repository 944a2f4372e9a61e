/*
 * Forwards a tap to onFileClick of the adapter's FileActionListener, the same call the default
 * handler makes, with the model and position fixed at construction; getListener() is read per
 * click and null skips it.
 */
package app.ui.adapter;

import android.view.View;

import app.model.FileExportModel;

public final class FileExportPrimaryClickListener implements View.OnClickListener {

    public final FileExportAdapter owner;
    public final FileExportModel fileExportModel;
    public final int position;

    public FileExportPrimaryClickListener(FileExportAdapter owner, FileExportModel fileExportModel, int position) {
        this.owner = owner;
        this.fileExportModel = fileExportModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FileExportAdapter.FileActionListener fileActionListener = owner.getListener();
        if (fileActionListener != null) {
            fileActionListener.onFileClick(fileExportModel, position);
        }
    }
}
