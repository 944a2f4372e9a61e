package app.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.databinding.FragmentHomeBinding;

import app.ui.adapter.DiaryAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Cập nhật danh sách nhật ký và hiển thị/ẩn block banner rỗng dựa vào danh sách.
 */
public final class ItemsObserver implements Observer {
    public final HomeFragment host;
    public ItemsObserver(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onChanged(Object obj) {
        HomeFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        List diaries = (List) obj;
        LinearLayout layoutEmpty = ((FragmentHomeBinding) f.getBinding()).llHomeEmpty;
        Intrinsics.checkNotNullExpressionValue(diaries, "it");
        // An empty list shows the empty view and a non-empty one hides it; this runs even when
        // diaryAdapter is still null.
        layoutEmpty.setVisibility(diaries.isEmpty() ? View.VISIBLE : View.GONE);

        if (f.diaryAdapter != null) {
            DiaryAdapter adapter = f.diaryAdapter;
            Intrinsics.checkNotNullParameter(diaries, "items");
            // The old items are cleared before the new ones are added, so the list is replaced in
            // full; duplicates in the input are kept.
            adapter.getDiaries().clear();
            adapter.getDiaries().addAll(diaries);
            adapter.notifyDataSetChanged();
        }
    }
}
