/*
 * Forwards a tap on a Drive row to the adapter's DriveListener, which is read from owner.listener
 * on each click.
 */
package app.ui.adapter;

import android.view.View;

import app.model.GoogleDrive;

import java.util.Objects;

/**
 * On tap, passes the Drive item's id to onDriveClick.
 */
public final class DriveClickListener implements View.OnClickListener {

    public final DriveAdapter owner;
    public final GoogleDrive model;

    public DriveClickListener(DriveAdapter owner, GoogleDrive model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        DriveAdapter.DriveListener driveListener = owner.listener;
        if (driveListener != null) {
            // This throws NullPointerException if the row was built with a null model, but only
            // when a listener is set.
            Objects.requireNonNull(model);
            String driveId = model.getId();
            driveListener.onDriveClick(driveId);
        }
    }
}
