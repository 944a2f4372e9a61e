/*
 * Base for the reminder row binding. Of the five views its constructor receives, only the
 * ConstraintLayout is kept, as itemReminder; the switch and the three text views are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ItemReminderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemReminder;

    public ItemReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemReminder, SwitchMaterial switchReminder,
                               TextView txtGetTime, TextView txtGetTimeReminder, TextView txtTimeReminder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemReminder = itemReminder;
    }
}
