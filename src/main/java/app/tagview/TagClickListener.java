/*
 * Forwards a tap to the owner's Listener with the tag fixed at construction, so each tag view
 * needs its own instance.
 */
package app.tagview;

import android.view.View;

import com.lorneza.dinotelites.model.Tag;

public final class TagClickListener implements View.OnClickListener {

    public final TagNavView owner;
    public final Tag tag;

    public TagClickListener(TagNavView owner, Tag tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        TagNavView owner = this.owner;
        Tag finalTag = this.tag;

        // This is read on each click, so a listener set after construction still applies.
        TagNavView.Listener onClickTagView = owner.getOnClickTagView();
        if (onClickTagView != null) {
            onClickTagView.onTagClick(finalTag);
        }
    }
}
