/*
 * Abstract base for a mood row binding, holding the bound Mood plus the icon and name views; the
 * LinearLayout passed in is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorneza.dinotelites.model.Mood;

public abstract class ItemMoodBinding extends ViewDataBinding {
    /**
     * The subclass's setVariable assigns this, and its executeBindings reads it to fill both
     * views.
     */
    @Bindable
    public Mood mood;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView name;

    public ItemMoodBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcon, LinearLayout lnItem, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.name = name;
    }
}
