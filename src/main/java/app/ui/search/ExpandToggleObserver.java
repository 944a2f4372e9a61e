package app.ui.search;

import androidx.lifecycle.Observer;

import app.databinding.FragmentSearchBinding;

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
        SearchFragment f = host;
        int p = SearchFragment.defaultMode;
        Intrinsics.checkNotNullParameter(f, "this$0");
        Boolean expand = (Boolean) obj;
        // Unboxing in the if throws on a null value, so the source must always hold true or false.
        Intrinsics.checkNotNullExpressionValue(expand, "it");
        // Expanded sets a cap of 1000 rows. Collapsed returns to 3, the same row count
        // HistoryObserver checks before showing txtMoreDiary.
        if (expand) {
            ((FragmentSearchBinding) f.getBinding()).flowDiary.setMaxRows(1000);
            ((FragmentSearchBinding) f.getBinding()).txtMoreDiary.setText(f.getString(R.string.text_less));
        } else {
            ((FragmentSearchBinding) f.getBinding()).flowDiary.setMaxRows(3);
            ((FragmentSearchBinding) f.getBinding()).txtMoreDiary.setText(f.getString(R.string.text_more));
        }
        ((FragmentSearchBinding) f.getBinding()).flowDiary.invalidate();
    }
}
