package app.home.ui;

import android.content.DialogInterface;

import app.ui.adapter.DiaryAdapter;

/**
 * DialogInterface.OnDismissListener
 * Khôi phục trạng thái sau khi dialog đóng.
 */
public final class ResetOnDismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment host;
    public ResetOnDismissListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Reset selection nếu không phải xóa item.
        if (!host.diaryDeleted) {
            DiaryAdapter adapter = host.diaryAdapter;
            // selectedPosition is cleared before the row is redrawn, and pendingPosition is read
            // before it becomes -1, so the previously chosen row repaints unselected.
            if (adapter != null) adapter.selectedPosition = -1;
            // Cập nhật lại item đang chọn.
            if (adapter != null) adapter.notifyItemChanged(host.pendingPosition);
            // Reset vị trí chọn.
            host.pendingPosition = -1;
        }
        // Reset trạng thái.
        host.diaryDeleted = false;
    }
}
