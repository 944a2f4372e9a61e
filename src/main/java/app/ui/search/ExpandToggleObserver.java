package app.ui.search;

import androidx.lifecycle.Observer;

import com.firemobile.writediary.notes.lite.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bật/tắt chế độ mở rộng lịch sử tìm kiếm trong layout (max rows).
 */
public final class ExpandToggleObserver implements Observer {
    public final SearchFragment host;
    public ExpandToggleObserver(SearchFragment host) {
        this.host = host;
    }
    @Override
    public final void onChanged(Object obj) {
        Boolean expand = (Boolean) obj;
        // Unboxing in the if throws on a null value, so the source must always hold true or false.
        Intrinsics.checkNotNullExpressionValue(expand, "it");
        // Expanded sets a cap of 1000 rows. Collapsed returns to 3, the same row count
        // HistoryObserver checks before showing txtMoreDiary.
        if (expand) {
            host.getBinding().flowDiary.setMaxRows(1000);
            host.getBinding().txtMoreDiary.setText(host.getString(R.string.text_less));
        } else {
            host.getBinding().flowDiary.setMaxRows(3);
            host.getBinding().txtMoreDiary.setText(host.getString(R.string.text_more));
        }
        host.getBinding().flowDiary.invalidate();
    }
}
