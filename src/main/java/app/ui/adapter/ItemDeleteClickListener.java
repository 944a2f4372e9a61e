package app.ui.adapter;

import android.view.View;

/**
 * Passes the position fixed at construction to onClickMood. There is no null check, so
 * owner.onClickMood must be set before any click.
 */
public final class ItemDeleteClickListener implements View.OnClickListener {

    public final MoodAdapter owner;
    public final int position;

    public ItemDeleteClickListener(MoodAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        owner.getOnClickMood().invoke(position);
    }
}
