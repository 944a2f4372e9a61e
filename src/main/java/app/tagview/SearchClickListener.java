/*
 * Forwards a tap on the owner view to its SearchListener with the name and type of
 * owner.getViewSearch(), both read at click time.
 */
package app.tagview;

import android.view.View;

import java.util.Objects;

public final class SearchClickListener implements View.OnClickListener {

    public final SearchTagView owner;

    public SearchClickListener(SearchTagView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchTagView owner = this.owner;
        SearchTagView.SearchListener searchListener = owner.getOnClickViewSearch();
        if (searchListener != null) {
            String name = owner.getViewSearch().getName();
            // A null name throws NullPointerException here, before the listener sees it.
            Objects.requireNonNull(name);
            searchListener.onSearchTagClick(name, owner.getViewSearch().getType());
        }
    }
}
