/*
 * Keeps the backup-and-restore screen's view references and sets the login label from the view
 * model's profile LiveData. setVariable stores a MainViewModel. executeBindings reads that model's
 * profile, watches it through local field 0 and writes either the log_in or the log_out string
 * into loginText. setVariable, onFieldChange and invalidateAll record changes as bits in
 * pendingFlags under the object's lock, and executeBindings takes and clears those bits before
 * doing any work. The constructor marks a full refresh and asks for a rebind, so the label is
 * filled on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.User;
import app.diary.task.MainViewModel;

import com.firemobile.writediary.notes.lite.R;

public class FragmentBackupRestoreBindingImpl extends FragmentBackupRestoreBinding {

    /**
     * Slot 1 of the mapped views, and the only view whose content this class sets.
     */
    @NonNull
    public final TextView loginText;

    /**
     * Dirty bits: 1 means the profile value changed, 2 means the view model was replaced, and 4
     * means a full refresh. The field starts with every bit set until the constructor narrows it
     * to 4.
     */
    public long pendingFlags = -1L;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Maps layout view ids to slots of the 21-entry array that mapBindings fills. Slots 0 and
        // 1, the root and loginText, have no entry here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guidelineToolbar, 2);
        VIEW_IDS.put(R.id.guidelineStart, 3);
        VIEW_IDS.put(R.id.guidelineEnd, 4);
        VIEW_IDS.put(R.id.groupMain, 5);
        VIEW_IDS.put(R.id.viewBackground, 6);
        VIEW_IDS.put(R.id.iv_avatar_nav, 7);
        VIEW_IDS.put(R.id.txtUserName, 8);
        VIEW_IDS.put(R.id.txtMail, 9);
        VIEW_IDS.put(R.id.iv_backup, 10);
        VIEW_IDS.put(R.id.tv_backup_now, 11);
        VIEW_IDS.put(R.id.layoutNative, 12);
        VIEW_IDS.put(R.id.lnTitle, 13);
        VIEW_IDS.put(R.id.relativeLayout, 14);
        VIEW_IDS.put(R.id.rv_list_restore, 15);
        VIEW_IDS.put(R.id.rl_border_close, 16);
        VIEW_IDS.put(R.id.iv_close_backup, 17);
        VIEW_IDS.put(R.id.btnLogout, 18);
        VIEW_IDS.put(R.id.frNoInternet, 19);
        VIEW_IDS.put(R.id.imgNoInternet, 20);
    }

    public FragmentBackupRestoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21,
                null, VIEW_IDS));
    }

    private FragmentBackupRestoreBindingImpl(DataBindingComponent _bindingComponent, View _root,
            Object[] _bindings) {
        // The argument order must match FragmentBackupRestoreBinding's constructor. For example, slot 18
        // (btnLogout) goes first and slot 6 (viewBackground) goes last.
        super(_bindingComponent, _root, 1
                , (RelativeLayout) _bindings[18], (MotionLayout) _bindings[0],
                (RelativeLayout) _bindings[19], (Group) _bindings[5], (Guideline) _bindings[4],
                (Guideline) _bindings[3], (Guideline) _bindings[2], (ImageView) _bindings[20],
                (ImageView) _bindings[7], (ImageView) _bindings[10], (ImageView) _bindings[17],
                (LinearLayout) _bindings[12], (LinearLayout) _bindings[13],
                (RelativeLayout) _bindings[14], (RelativeLayout) _bindings[16],
                (RecyclerView) _bindings[15], (Button) _bindings[11], (TextView) _bindings[9],
                (TextView) _bindings[8], (View) _bindings[6]);
        // Clears the lookup tags on the bound views once their slots are filled. The root then
        // stores this binding under R.id.dataBinding so the binding can be found from the view.
        rootLayout.setTag(null);
        loginText = (TextView) _bindings[1];
        loginText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting only the full-refresh bit is enough, because executeBindings acts on any of
            // the three low bits.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched, the profile LiveData registered in executeBindings;
        // changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // local field 0 is the view model's profile
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Replacing the view model sets bit 2, so the next pass re-reads the new model's profile
        // and moves the observer to its LiveData.
        if (14 == variableId) {
            mViewModel = (MainViewModel) variable;
            synchronized (this) {
                pendingFlags |= 2L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and resets them under the lock, so bits set while this pass runs are
            // kept for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        MainViewModel viewModel = this.mViewModel;
        String loginLabel = null;
        // Mask 7 covers the profile, view-model and full-refresh bits, and any one of them
        // recomputes the label.
        long changedFlags = dirtyFlags & 7L;

        if (changedFlags != 0L) {
            LiveData viewModelProfile;
            if (viewModel != null) {
                viewModelProfile = viewModel.getProfile();
            } else {
                viewModelProfile = null;
            }
            boolean profileNameEmpty = false;
            // Re-registers slot 0 on the current profile LiveData. This also drops the old
            // observer when the view model changed or is null.
            updateLiveDataRegistration(0, viewModelProfile);
            User profileValue;
            if (viewModelProfile != null) {
                profileValue = (User) viewModelProfile.getValue();
            } else {
                profileValue = null;
            }
            String profileName = null;
            if (profileValue != null) {
                profileName = profileValue.getName();
            }
            // A missing view model, profile value or name leaves profileNameEmpty false, so the
            // label becomes log_out. Only an empty name such as "" gives log_in.
            if (profileName != null) {
                profileNameEmpty = profileName.isEmpty();
            }
            if (changedFlags != 0L) {
                dirtyFlags |= profileNameEmpty ? 16L : 8L;
            }
            loginLabel = loginText.getResources()
                    .getString(profileNameEmpty ? R.string.log_in : R.string.log_out);
        }
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(loginText, loginLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        requestRebind();
    }
}
