/*
 * Reports a tap on a pager page to the SlideAdapter's listener as an index into owner.imageIds.
 */
package app.ui.adapter;

import android.view.View;

public final class PagerClickListener implements View.OnClickListener {

    public final SlideAdapter owner;
    public final int position;

    public PagerClickListener(SlideAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SlideAdapter.SlideListener slideListener = owner.listener;
        // Example: position 7 with 3 images gives 1; an empty imageIds makes the remainder throw
        // ArithmeticException.
        if (slideListener != null) {
            // map the pager position onto the image list
            slideListener.onSlideClick(position % owner.imageIds.size());
        }
    }
}
