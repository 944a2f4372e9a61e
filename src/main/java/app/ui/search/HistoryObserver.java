/*
 * Observer for the search history list that rebuilds the flowDiary layout from scratch on each
 * change. Each entry becomes a SearchTagView built from its content with ItemType.DIARY. An empty
 * list shows the no-history icon and hides the delete and more texts. A non-empty list hides the
 * icon and shows the delete text, and it shows the more text only when the layout wraps past three
 * rows. All visibility changes go through the host's showView and hideView.
 */
package app.ui.search;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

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
        List<History> histories = (List<History>) obj;
        // A null list throws NullPointerException here, before any view is touched.
        Intrinsics.checkNotNull(histories);
        boolean empty = histories.isEmpty();
        if (empty) {
            host.getBinding().flowDiary.removeAllViews();
            ImageView noHistoryIcon = host.getBinding().imgNoHistory;
            Intrinsics.checkNotNullExpressionValue(noHistoryIcon, "mBinding.imgNoHistory");
            host.showView(noHistoryIcon);
            TextView deleteHistoryText = host.getBinding().txtDeleteHistoryDiary;
            Intrinsics.checkNotNullExpressionValue(deleteHistoryText, "mBinding.txtDeleteHistoryDiary");
            host.hideView(deleteHistoryText);
            TextView moreDiaryText = host.getBinding().txtMoreDiary;
            Intrinsics.checkNotNullExpressionValue(moreDiaryText, "mBinding.txtMoreDiary");
            host.hideView(moreDiaryText);
        } else {
            // Old tags are removed first so each emission replaces the layout rather than adding
            // to earlier tags.
            host.getBinding().flowDiary.removeAllViews();
            // lastIndex is e.g. 2 for three entries; the loop covers 0 through lastIndex
            // inclusive.
            int lastIndex = histories.size() - 1;
            // In this branch the list has at least one entry, so lastIndex is 0 or more and the
            // loop runs once per entry.
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    // The context is fetched for each entry; requireContext() throws
                    // IllegalStateException if the fragment is no longer attached.
                    Context requireCtx = host.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireCtx, "requireContext()");
                    ViewSearch request = new ViewSearch(histories.get(i).getContent(), ItemType.DIARY);
                    SearchTagView tagView = new SearchTagView(requireCtx, null, 0, request);
                    host.getBinding().flowDiary.addTagView(tagView);
                    if (i == lastIndex) break;
                    i++;
                }
            }
            ImageView noHistoryIcon = host.getBinding().imgNoHistory;
            Intrinsics.checkNotNullExpressionValue(noHistoryIcon, "mBinding.imgNoHistory");
            host.hideView(noHistoryIcon);
            TextView deleteHistoryText = host.getBinding().txtDeleteHistoryDiary;
            Intrinsics.checkNotNullExpressionValue(deleteHistoryText, "mBinding.txtDeleteHistoryDiary");
            host.showView(deleteHistoryText);
            // This is checked after all tags are added so the row count matches the new contents.
            // With three or fewer rows, txtMoreDiary is left as it was and is not hidden here.
            if (host.getBinding().flowDiary.getRowsCount() > 3) {
                TextView moreDiaryText = host.getBinding().txtMoreDiary;
                Intrinsics.checkNotNullExpressionValue(moreDiaryText, "mBinding.txtMoreDiary");
                host.showView(moreDiaryText);
            }
        }
    }
}
