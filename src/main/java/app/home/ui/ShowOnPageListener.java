package app.home.ui;

import android.view.View;

import ads.inflate.BaseBindingFragment;

import app.databinding.FragmentHomeBinding;

import kotlin.jvm.internal.Intrinsics;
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
    public final void onShow(MaterialShowcaseView tab, int position){
        BaseBindingFragment f = host;
        int p = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(f, "this$0");
        // Both conditions must hold; otherwise visibility is left as it was, and this listener
        // never hides layout.
        if (f.isClickAllowed() && position == 0) {
            ((FragmentHomeBinding) f.getBinding()).layout.setVisibility(View.VISIBLE);
        }
    }
}
