package app.ui.search;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.FragmentSearchBinding;

import app.model.ViewSearch;

import app.model.type.ItemType;

import app.tagview.SearchTagView;

import com.lorneza.dinotelites.model.History;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Điền lịch sử lên flow layout và bật/tắt các nút liên quan.
 */
public final class HistoryObserver implements Observer {
    public final SearchFragment host;
    public HistoryObserver(SearchFragment host) {
        this.host = host;
    }
    @Override
    public final void onChanged(Object obj) {
        SearchFragment f = host;
        int p = SearchFragment.defaultMode;
        Intrinsics.checkNotNullParameter(f, "this$0");
        List<History> histories = (List<History>) obj;
        Intrinsics.checkNotNull(histories);
        boolean empty = histories.isEmpty();
        // Both branches clear flowDiary first, so older entries never sit next to the new ones.
        if (empty) {
            ((FragmentSearchBinding) f.getBinding()).flowDiary.removeAllViews();
            ImageView noImg = ((FragmentSearchBinding) f.getBinding()).imgNoHistory;
            Intrinsics.checkNotNullExpressionValue(noImg, "mBinding.imgNoHistory");
            f.showView(noImg);
            TextView tDel = ((FragmentSearchBinding) f.getBinding()).txtDeleteHistoryDiary;
            Intrinsics.checkNotNullExpressionValue(tDel, "mBinding.txtDeleteHistoryDiary");
            f.hideView(tDel);
            TextView tMore = ((FragmentSearchBinding) f.getBinding()).txtMoreDiary;
            Intrinsics.checkNotNullExpressionValue(tMore, "mBinding.txtMoreDiary");
            f.hideView(tMore);
        } else {
            ((FragmentSearchBinding) f.getBinding()).flowDiary.removeAllViews();
            // z is the last index, e.g. 2 for three entries; the loop covers 0 through z
            // inclusive.
            int z = histories.size() - 1;
            if (z >= 0) {
                int i = 0;
                while (true) {
                    Context requireCtx = f.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireCtx, "requireContext()");
                    // History content becomes a DIARY-type request, while TagsObserver builds
                    // TAG-type ones, so the two flows stay apart.
                    ViewSearch sr = new ViewSearch(histories.get(i).getContent(), ItemType.DIARY);
                    SearchTagView tagView = new SearchTagView(requireCtx, null, 0, sr);
                    ((FragmentSearchBinding) f.getBinding()).flowDiary.addTagView(tagView);
                    if (i == z) break;
                    i++;
                }
            }
            ImageView noImg = ((FragmentSearchBinding) f.getBinding()).imgNoHistory;
            Intrinsics.checkNotNullExpressionValue(noImg, "mBinding.imgNoHistory");
            f.hideView(noImg);
            TextView tDel = ((FragmentSearchBinding) f.getBinding()).txtDeleteHistoryDiary;
            Intrinsics.checkNotNullExpressionValue(tDel, "mBinding.txtDeleteHistoryDiary");
            f.showView(tDel);
            // The more button appears only above 3 rows, the collapsed limit set in
            // ExpandToggleObserver. With 3 rows or fewer it is not hidden here, so it keeps its
            // earlier visibility.
            if (((FragmentSearchBinding) f.getBinding()).flowDiary.getRowsCount() > 3) {
                TextView tMore = ((FragmentSearchBinding) f.getBinding()).txtMoreDiary;
                Intrinsics.checkNotNullExpressionValue(tMore, "mBinding.txtMoreDiary");
                f.showView(tMore);
            }
        }
    }
}
