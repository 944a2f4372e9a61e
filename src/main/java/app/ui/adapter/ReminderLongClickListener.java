/*
 * Handles a long press on a reminder row by reporting the holder's current adapter position to the
 * ReminderListener, tinting the row from the theme, and moving the adapter's selectedPosition to
 * the position fixed at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.firemobile.writediary.notes.lite.R;

import java.util.Objects;

public final class ReminderLongClickListener implements View.OnLongClickListener {

    public final ReminderAdapter owner;
    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;

    public ReminderLongClickListener(ReminderAdapter owner, ReminderAdapter.ReminderViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ReminderAdapter.ReminderListener reminderListener = owner.listener;
        if (reminderListener != null) {
            // This may pass NO_POSITION (-1) when the holder is not bound to an adapter position.
            reminderListener.onReminderLongClick(holder.getAdapterPosition());
        }
        // The row layout must contain a ConstraintLayout with this id for the cast to succeed.
        ConstraintLayout rowLayout = (ConstraintLayout) holder.getBinding().getRoot().findViewById(R.id.item_reminder);
        Context mContext = owner.context;
        Objects.requireNonNull(mContext);

        // highlight the long-pressed item with the theme's tint
        TypedValue outValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.themeColor10percent, outValue, true);
        rowLayout.setBackgroundColor(ContextCompat.getColor(mContext, outValue.resourceId));

        // Skipped when the selected row is long-pressed again; otherwise the previous
        // selectedPosition is redrawn first.
        if (owner.selectedPosition != position) {
            // Example: with selectedPosition 1, a long press on 4 rebinds row 1 and then stores 4.
            owner.notifyItemChanged(owner.selectedPosition);
            owner.selectedPosition = position;
        }

        // Returning false reports the long press as not handled.
        return false;
    }
}
