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
    public final WheelPicker hoursPicker;
    @NonNull
    public final WheelPicker minutePicker;
    @NonNull
    public final WheelPicker amPmPicker;
    @NonNull
    public final TextView addButton;
    @NonNull
    public final TextView exitButton;
    @NonNull
    public final TextView updateButton;
    @NonNull
    public final ImageView icTwoDialogReminder;

    public DialogShowReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, WheelPicker hoursPicker, WheelPicker minutePicker, WheelPicker amPmPicker, TextView addButton, TextView exitButton, TextView updateButton, ImageView icTwoDialogReminder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hoursPicker = hoursPicker;
        this.minutePicker = minutePicker;
        this.amPmPicker = amPmPicker;
        this.addButton = addButton;
        this.exitButton = exitButton;
        this.updateButton = updateButton;
        this.icTwoDialogReminder = icTwoDialogReminder;
    }

    @NonNull
    public static DialogShowReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_reminder, null, false, DataBindingUtil.getDefaultComponent());
    }
}
