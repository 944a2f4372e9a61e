/*
 * Rebuilds a flow layout of tags each time the observed tag list changes. It clears the old views,
 * then adds one TagNavView for each of the first ten tags, coloured by position from the tag
 * colour array. The loop visits every index but builds views only below ten, so a list of fifteen
 * tags adds ten views.
 */
package app.iap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.MainActivity;
import com.lorneza.dinotelites.model.Tag;
import com.lorneza.dinotelites.ui.custom_view.FlowLayout;

import app.tagview.TagNavView;

import java.util.ArrayList;

public final class TagListObserver implements Observer {
    public final FlowLayout tagLayout;
    public final MainActivity activity;

    public TagListObserver(FlowLayout tagLayout, MainActivity activity) {
        this.tagLayout = tagLayout;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        FlowLayout flowLayout = this.tagLayout;
        AppCompatActivity mainActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        // Clearing first keeps repeated updates from stacking duplicate tag views.
        flowLayout.removeAllViews();
        // An empty list leaves the layout cleared with no tags.
        int size = arrayList.size();
        if (size > 0) {
            int index = 0;
            while (true) {
                int nextIndex = index + 1;
                // only the first ten tags are shown
                if (index < 10) {
                    int[] tagColors = mainActivity.getResources().getIntArray(R.array.color_tag);
                    int tagColor = tagColors[index];
                    flowLayout.addTagView(new TagNavView(mainActivity, null, 0, (Tag) arrayList.get(index), tagColor));
                }
                if (nextIndex >= size) {
                    break;
                }
                index = nextIndex;
            }
        }
    }
}
