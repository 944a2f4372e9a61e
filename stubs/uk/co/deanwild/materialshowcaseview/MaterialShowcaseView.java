// Stand-in for MaterialShowcaseView (not served): a dimmed overlay over the activity with a title and a text about one target view; a touch dismisses it.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private final TextView titleView;
    private final TextView contentView;
    private boolean dismissOnTouch;
    private int shapePadding;
    private long delay;
    private DismissCallback dismissCallback;

    interface DismissCallback {
        void onDismissed(MaterialShowcaseView view);
    }

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.argb(0xDD, 0x20, 0x20, 0x20));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        texts.addView(titleView);
        texts.addView(contentView);
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public View getTarget() {
        return target;
    }

    /**
     * The target is only stored here, and the overlay draws no highlight around it, unlike the
     * real library, which cuts a shape around the target.
     */
    public void setTarget(View target) {
        this.target = target;
    }

    public CharSequence getTitleText() {
        return titleView.getText();
    }

    public CharSequence getContentText() {
        return contentView.getText();
    }

    /**
     * Only the delay is copied; the real library also takes the mask colour, shape, shape padding
     * and text colours from the config.
     */
    public void setConfig(ShowcaseConfig config) {
        delay = config.getDelay();
    }

    void setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
    }

    /** Adds the overlay to the activity's window after the configured delay. */
    void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> {
            if (activity.isFinishing() || getParent() != null) return;
            int padding = shapePadding;
            // Shape padding becomes plain view padding here; in the real library it is the gap
            // around the target's highlighted shape.
            setPadding(padding, padding, padding, padding);
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }, delay);
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (dismissCallback != null) dismissCallback.onDismissed(this);
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) hide();
        return true;
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.titleView.setText(text);
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
