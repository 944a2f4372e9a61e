package app.home.ui;

import android.view.View;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * [MaterialShowcaseSequence.OnSequenceItemDismissedListener] ẩn layout chính khi nhận trạng thái 3.
 */
public final class HideOnTabListener implements MaterialShowcaseSequence.OnSequenceItemDismissedListener {
    public final HomeFragment host;
    public HideOnTabListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onDismiss(MaterialShowcaseView itemView, int position){
        // Only position 3 changes anything, and it only hides layout; this listener never makes
        // it visible again.
        if (position == 3) {
            host.getBinding().layout.setVisibility(View.GONE);
        }
    }
}
