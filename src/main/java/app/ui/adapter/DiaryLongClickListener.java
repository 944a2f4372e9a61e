/*
 * Handles a long press on a diary row by notifying the adapter's listener, tinting the row from
 * the theme, and moving the adapter's selectedPosition to this row after asking the adapter to
 * rebind the previous one.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Diary;

import java.util.Objects;

public final class DiaryLongClickListener implements View.OnLongClickListener {

    public final DiaryAdapter owner;
    public final Diary diary;
    public final int position;
    public final DiaryAdapter.DiaryViewHolder holder;

    public DiaryLongClickListener(DiaryAdapter owner, Diary diary, int position, DiaryAdapter.DiaryViewHolder holder) {
        this.owner = owner;
        this.diary = diary;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        DiaryAdapter.DiaryClickListener diaryClickListener = owner.getListener();

        if (diaryClickListener != null) {
            diaryClickListener.onItemLongClick(diary, position);
        }

        // Assumes the row layout holds a RelativeLayout with this id; otherwise the cast or the
        // call on its result fails.
        RelativeLayout rowLayout = (RelativeLayout) holder.getItemView().findViewById(R.id.ll_container_item);
        Context mContext = owner.getContext();
        Objects.requireNonNull(mContext);

        // highlight the long-pressed item with the theme's tint
        TypedValue outValue = new TypedValue();
        // With resolveRefs true, resourceId holds the color resource the attribute refers to,
        // which getColor then resolves.
        mContext.getTheme().resolveAttribute(R.attr.themeColor10percent, outValue, true);
        rowLayout.setBackgroundColor(ContextCompat.getColor(mContext, outValue.resourceId));

        // Long-pressing the already selected row skips this; otherwise the previous
        // selectedPosition is redrawn before being replaced.
        if (owner.selectedPosition != position) {
            // Example: with selectedPosition 2, a long press on 5 rebinds row 2 and then stores 5.
            owner.notifyItemChanged(owner.selectedPosition);
            owner.selectedPosition = position;
        }

        // Returning false reports the long press as not handled.
        return false;
    }
}
