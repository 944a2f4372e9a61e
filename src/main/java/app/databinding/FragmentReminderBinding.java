/*
 * Base binding that stores the reminder screen's seven views as final public fields, each set once
 * by a subclass constructor in parameter order. The toolbar and the root are typed as plain View,
 * so any view type fits those slots; the other five need their exact widget classes.
 */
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
    public final RecyclerView rvReminder;
    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final TextView txtDefaultTime;
    @NonNull
    public final TextView btnAddReminder;
    @NonNull
    public final LinearLayout llReminderDefault;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final LinearLayout layoutAds;

    /**
     * Two TextViews and two LinearLayouts are passed by position, so swapping either pair still
     * compiles but fills the wrong fields.
     */
    public FragmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvReminder, View layoutToolbar, TextView txtDefaultTime, TextView btnAddReminder, LinearLayout llReminderDefault, View rootLayout, LinearLayout layoutAds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvReminder = rvReminder;
        this.layoutToolbar = layoutToolbar;
        this.txtDefaultTime = txtDefaultTime;
        this.btnAddReminder = btnAddReminder;
        this.llReminderDefault = llReminderDefault;
        this.rootLayout = rootLayout;
        this.layoutAds = layoutAds;
    }
}
