/*
 * Shows a Mood's Base64 icon and name in a list row and keeps them current. setVariable registers
 * the mood as observed field 0, so its icon and name setters reach onFieldChange, which turns each
 * change into a dirty bit. executeBindings takes and clears the bits under the lock and rewrites
 * only the views whose bits are set. Bit 1 stands for the whole mood, 2 for the icon, 4 for the
 * name, and 8 for a full invalidation from the constructor or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ads3.ImageBindingAdapter;
import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Mood;

public class ItemMoodBindingImpl extends ItemMoodBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // ln_item is the only view found by id. imgIcon and name get slots 1 and 2 through the
        // tags the layout gives bound views, and the root takes slot 0.
        viewIdMap.put(R.id.ln_item, 3);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public ItemMoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ItemMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 1 is the number of observed objects, matching the single registration slot 0 used by
        // setVariable.
        super(bindingComponent, root, 1, (ImageView) objects[1], (LinearLayout) objects[3], (TextView) objects[2]);
        this.imgIcon.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localMoodChanged = false;
        if (localFieldId != 0) {
            return false;
        }

        Mood localMood = (Mood) object;
        // fieldId 0 means the whole mood changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            if (fieldId != 11) {
                return localMoodChanged;
            }
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valid = false;
        if (10 == variableId) {
            Mood newMood = (Mood) variable;
            // Moves observation to the new mood and drops any earlier one, so later changes to it
            // reach onFieldChange as local field 0.
            updateRegistration(0, newMood);
            this.mood = newMood;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
            valid = true;
        }
        return valid;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String moodIcon = null;
        String moodName = null;
        Mood localMood = this.mood;
        // 0xb: icon needs rebinding, 0xd: name needs rebinding
        if ((dirtyFlags & 15L) != 0L) {
            // Worked case: changing only the name sets bit 4. 4 & 0xb is 0, so the icon is left
            // alone, while 4 & 0xd is 4, so the name is rebound. With a null mood both values stay
            // null and the adapters receive null.
            if ((dirtyFlags & 0xbL) != 0L && localMood != null) {
                moodIcon = localMood.getIcon();
            }
            if ((dirtyFlags & 0xdL) != 0L && localMood != null) {
                moodName = localMood.getName();
            }
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            ImageBindingAdapter.setImageFromBase64(this.imgIcon, moodIcon);
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.name, moodName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
