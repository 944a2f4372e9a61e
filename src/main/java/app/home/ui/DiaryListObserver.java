package app.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ui.adapter.DiaryAdapter;

import java.util.List;

/**
 * Cập nhật danh sách nhật ký và hiển thị/ẩn block banner rỗng dựa vào danh sách.
 */
public final class DiaryListObserver implements Observer {
    public final HomeFragment host;
    public DiaryListObserver(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onChanged(Object obj) {
        List diaries = (List) obj;
        LinearLayout layoutEmpty = host.getBinding().llHomeEmpty;
        // An empty list shows the empty view and a non-empty one hides it; this runs even when
        // diaryAdapter is still null.
        layoutEmpty.setVisibility(diaries.isEmpty() ? View.VISIBLE : View.GONE);

        if (host.diaryAdapter != null) {
            DiaryAdapter adapter = host.diaryAdapter;
            // The old items are cleared before the new ones are added, so the list is replaced in
            // full; duplicates in the input are kept.
            adapter.getDiaries().clear();
            adapter.getDiaries().addAll(diaries);
            adapter.notifyDataSetChanged();
        }
    }
}
