package app.home.ui;

import android.view.View;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * [MaterialShowcaseSequence.OnSequenceItemShownListener] hiện bố cục chính khi position bằng 0 và được phép click.
 */
public final class ShowOnPageListener implements MaterialShowcaseSequence.OnSequenceItemShownListener {
    public final HomeFragment host;
    public ShowOnPageListener(HomeFragment host) {
        this.host = host;
    }
    @Override
    public final void onShow(MaterialShowcaseView itemView, int position){
        // Both conditions must hold; otherwise visibility is left as it was, and this listener
        // never hides layout.
        if (host.isClickAllowed() && position == 0) {
            host.getBinding().layout.setVisibility(View.VISIBLE);
        }
    }
}
