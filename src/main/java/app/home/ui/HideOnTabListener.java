package app.home.ui;

import android.view.View;

import ads.inflate.BaseBindingFragment;

import app.databinding.FragmentHomeBinding;

import kotlin.jvm.internal.Intrinsics;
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
    public final void onDismiss(MaterialShowcaseView source, int state){
        BaseBindingFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // Only state 3 changes anything, and it only hides layout; this listener never makes
        // it visible again.
        if (state == 3) {
            ((FragmentHomeBinding) f.getBinding()).layout.setVisibility(View.GONE);
        }
    }
}
