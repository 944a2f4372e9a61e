// Stand-in for MaterialShowcaseView (not served): shows its items one after another, once per sequence id, and remembers how far it got.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows queued items one at a time, stores the reached position under "status_" plus the sequence
 * id, and on a later start skips that many items.
 */
public class MaterialShowcaseSequence {
    /** Stored position once every item has been shown. */
    static final int SEQUENCE_FINISHED = -1;

    private final Activity activity;
    private final SharedPreferences prefs;
    private final String sequenceId;
    private final Queue<MaterialShowcaseView> items = new LinkedList<>();
    private ShowcaseConfig config;
    private OnSequenceItemShownListener shownListener;
    private OnSequenceItemDismissedListener dismissedListener;
    private int position;

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
        prefs = activity.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        shownListener = listener;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        dismissedListener = listener;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        if (config != null) item.setConfig(config);
        items.add(item);
        return this;
    }

    public boolean hasFired() {
        return prefs.getInt("status_" + sequenceId, 0) == SEQUENCE_FINISHED;
    }

    /** Skips the items shown on an earlier run, then shows the next one; a finished sequence shows nothing. */
    public void start() {
        if (hasFired()) return;
        position = prefs.getInt("status_" + sequenceId, 0);
        for (int i = 0; i < position && !items.isEmpty(); i++) items.poll();
        showNext();
    }

    private void showNext() {
        MaterialShowcaseView item = items.poll();
        // In this stub a finishing activity stops the sequence without marking it finished, unlike
        // the library, which also marks a single-use sequence fired in that case.
        if (item == null || activity.isFinishing()) {
            if (item == null) prefs.edit().putInt("status_" + sequenceId, SEQUENCE_FINISHED).apply();
            return;
        }
        item.setDismissCallback(this::onItemDismissed);
        item.show(activity);
        if (shownListener != null) shownListener.onShow(item, position);
    }

    private void onItemDismissed(MaterialShowcaseView item) {
        if (dismissedListener != null) dismissedListener.onDismiss(item, position);
        position++;
        prefs.edit().putInt("status_" + sequenceId, position).apply();
        showNext();
    }
}
