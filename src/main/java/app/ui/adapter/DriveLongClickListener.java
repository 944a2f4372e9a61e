/*
 * Reports a long press to the adapter's DriveListener like the tap handler does, but reads the
 * position from the holder at press time instead of storing one.
 */
package app.ui.adapter;

import android.view.View;

import app.model.GoogleDrive;

import java.util.Objects;

/**
 * On long press of a Drive row, calls onDriveLongClick with the holder's adapter position and the item's id.
 */
public final class DriveLongClickListener implements View.OnLongClickListener {

    public final DriveAdapter owner;
    public final DriveAdapter.DriveViewHolder holder;
    public final GoogleDrive model;

    public DriveLongClickListener(DriveAdapter owner, DriveAdapter.DriveViewHolder holder, GoogleDrive model) {
        this.owner = owner;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View view) {
        DriveAdapter.DriveListener driveListener = owner.listener;
        if (driveListener != null) {
            // RecyclerView returns NO_POSITION (-1) here when the holder is not bound to an
            // adapter position.
            int adapterPosition = holder.getAdapterPosition();
            Objects.requireNonNull(model);
            String driveId = model.getId();
            driveListener.onDriveLongClick(adapterPosition, driveId);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
