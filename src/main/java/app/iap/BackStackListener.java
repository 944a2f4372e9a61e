/*
 * Runs on every back-stack change of the main activity and decides whether the sliding menu may be
 * opened. The menu is closed and locked unless the stack holds exactly one entry or the current
 * fragment is the home screen. In either of those cases the menu is unlocked and its tag area is
 * rebuilt from the view model's current tag list, up to ten tags, each coloured by its position in
 * a colour array.
 */
package app.iap;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.MainActivity;
import com.lorneza.dinotelites.model.Tag;
import com.lorneza.dinotelites.ui.custom_view.FlowLayout;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

import app.diary.task.ProfileViewModel;
import app.home.ui.HomeFragment;
import app.tagview.TagNavView;

import java.util.ArrayList;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        MainActivity mainActivity = this.activity;
        FragmentManager manager = mainActivity.getSupportFragmentManager();
        int entryCount = manager.getBackStackEntryCount();
        Fragment fragment = mainActivity.getCurrentFragment();
        // Either condition alone keeps the menu usable: a single back-stack entry, or the home
        // fragment showing.
        if (entryCount != 1 && !(fragment instanceof HomeFragment)) {
            mainActivity.closeMenuAndLock();
        } else {
            SlidingRootNav nav = mainActivity.getRootNav();
            int index = 0;
            if (nav != null) {
                nav.setMenuLocked(false);
            }
            SlidingRootNav menuNav = mainActivity.getRootNav();
            FrameLayout layout;
            FlowLayout tagLayout;
            // The tag layout is looked up inside the menu's own layout. A missing menu or layout
            // leaves it null, so clearing and adding views are skipped.
            if (menuNav != null && (layout = menuNav.getLayout()) != null) {
                tagLayout = (FlowLayout) layout.findViewById(R.id.manage_tag_layout);
            } else {
                tagLayout = null;
            }
            ProfileViewModel viewModel = mainActivity.mViewModel;
            // mViewModel must already be set. The tags are posted, so they may not have arrived yet.
            ArrayList<Tag> list = viewModel.getTags().getValue();
            // An absent list is treated as empty, so the tag area is only cleared.
            if (list == null) {
                list = new ArrayList<>();
            }
            if (tagLayout != null) {
                tagLayout.removeAllViews();
            }
            int size = list.size();
            if (size > 0) {
                while (true) {
                    int nextIndex = index + 1;
                    // only the first ten tags are shown
                    if (index < 10) {
                        int[] tagColors = mainActivity.getResources().getIntArray(R.array.color_tag);
                        // Tag i takes colour i, so the third tag always gets the third colour.
                        int tagColor = tagColors[index];
                        Tag tag = (Tag) list.get(index);
                        TagNavView tagView = new TagNavView(mainActivity, null, 0, tag, tagColor);
                        if (tagLayout != null) {
                            tagLayout.addTagView(tagView);
                        }
                    }
                    if (nextIndex >= size) {
                        return;
                    }
                    index = nextIndex;
                }
            }
        }
    }
}
