package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the reminder list screen.
 */
public abstract class FragmentReminderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView reminderList;
    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final TextView defaultTimeText;
    @NonNull
    public final TextView addReminderButton;
    @NonNull
    public final LinearLayout reminderContainer;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final LinearLayout layoutAds;

    public FragmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView reminderList, View layoutToolbar, TextView defaultTimeText, TextView addReminderButton, LinearLayout reminderContainer, View rootLayout, LinearLayout layoutAds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reminderList = reminderList;
        this.layoutToolbar = layoutToolbar;
        this.defaultTimeText = defaultTimeText;
        this.addReminderButton = addReminderButton;
        this.reminderContainer = reminderContainer;
        this.rootLayout = rootLayout;
        this.layoutAds = layoutAds;
    }
}
