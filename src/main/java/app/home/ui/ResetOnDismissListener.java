package app.home.ui;

import android.content.DialogInterface;

import app.ui.adapter.DiaryAdapter;

import kotlin.jvm.internal.Intrinsics;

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
        HomeFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // Reset selection nếu không phải xóa item.
        if (!f.diaryDeleted) {
            DiaryAdapter adapter = f.diaryAdapter;
            // selectedPosition is cleared before the row is redrawn, and pendingPosition is read
            // before it becomes -1, so the previously chosen row repaints unselected.
            if (adapter != null) adapter.selectedPosition = -1;
            // Cập nhật lại item đang chọn.
            if (adapter != null) adapter.notifyItemChanged(f.pendingPosition);
            // Reset vị trí chọn.
            f.pendingPosition = -1;
        }
        // Reset trạng thái.
        f.diaryDeleted = false;
    }
}
