/*
 * Base binding for the reminder dialog that keeps three WheelPicker wheels for hour, minute and
 * AM/PM, the add, exit and update labels, and one icon. The subclass fills them from bindings
 * slots 1 to 7 in parameter order, and inflate builds the binding from dialog_show_reminder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.firemobile.writediary.notes.lite.R;

/**
 * Views of the reminder time dialog: three wheels and its buttons.
 */
public abstract class DialogShowReminderBinding extends ViewDataBinding {
    @NonNull
    public final WheelPicker wheelHour;
    @NonNull
    public final WheelPicker wheelMinute;
    @NonNull
    public final WheelPicker wheelAmPm;
    @NonNull
    public final TextView btnAddReminder;
    @NonNull
    public final TextView btnExitReminder;
    @NonNull
    public final TextView btnUpdateReminder;
    @NonNull
    public final ImageView icTwoDialogReminder;

    /**
     * The three WheelPicker arguments come first, then three TextViews, then the ImageView.
     * Because the three wheels share a type, swapping two of them in the subclass call would still
     * compile.
     */
    public DialogShowReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, WheelPicker wheelHour, WheelPicker wheelMinute, WheelPicker wheelAmPm, TextView btnAddReminder, TextView btnExitReminder, TextView btnUpdateReminder, ImageView icTwoDialogReminder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelHour = wheelHour;
        this.wheelMinute = wheelMinute;
        this.wheelAmPm = wheelAmPm;
        this.btnAddReminder = btnAddReminder;
        this.btnExitReminder = btnExitReminder;
        this.btnUpdateReminder = btnUpdateReminder;
        this.icTwoDialogReminder = icTwoDialogReminder;
    }

    @NonNull
    public static DialogShowReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached, so the caller places getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_reminder, null, false, DataBindingUtil.getDefaultComponent());
    }
}
