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
    @Bindable
    public Mood mood;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    public ItemMoodBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.icon = imageView;
        this.name = textView;
    }
}
