package app.ui.search;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.databinding.FragmentSearchBinding;

import app.model.ViewSearch;

import app.model.type.ItemType;

import app.tagview.SearchTagView;

import com.lorneza.dinotelites.model.Tag;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Hiển thị danh sách tag lên flow layout.
 */
public final class TagsObserver implements Observer {
    public final SearchFragment host;
    public TagsObserver(SearchFragment host) {
        this.host = host;
    }
    @Override
    public final void onChanged(Object obj) {
        SearchFragment f = host;
        int p = SearchFragment.defaultMode;
        Intrinsics.checkNotNullParameter(f, "this$0");
        List<Tag> tags = (List<Tag>) obj;
        // A null value leaves the tags already on screen untouched; an empty list clears them and
        // adds nothing.
        if (tags != null) {
            ((FragmentSearchBinding) f.getBinding()).flowTag.removeAllViews();
            // z is the last index, e.g. 4 for five tags; the loop covers 0 through z and stops on
            // i == z before incrementing.
            int z = tags.size() - 1;
            if (z >= 0) {
                int i = 0;
                while (true) {
                    // requireContext() runs once per tag, so the fragment must stay attached for
                    // the whole loop or it throws.
                    Context requireCtx = f.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireCtx, "requireContext()");
                    ViewSearch sr = new ViewSearch(tags.get(i).getName(), ItemType.TAG);
                    SearchTagView tagView = new SearchTagView(requireCtx, null, 0, sr);
                    ((FragmentSearchBinding) f.getBinding()).flowTag.addTagView(tagView);
                    if (i == z) break;
                    i++;
                }
            }
        }
    }
}
