/*
 * Fills the login-state label of the backup-and-restore layout from a MainViewModel's profile,
 * choosing the log_in or log_out string by whether the user's name is empty. The view model
 * arrives through setVariable or setViewModel. executeBindings reads the model's profile LiveData,
 * registers it as local field 0 and writes the chosen text to txtLoginState. setViewModel,
 * onChangeViewModelProfile and invalidateAll only set bits in mDirtyFlags under the object's lock
 * and request a rebind; executeBindings takes and clears those bits and does the work. All other
 * views are looked up once and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

/**
 * Binds the backup and restore layout. Only txtLoginState gets data here; every other looked-up view is
 * passed to the superclass.
 */
public class FragmentBackupRestoreNewBindingImpl extends FragmentBackupRestoreNewBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view with an id its slot in the 20-entry binding array. Slots 0 and 1, the
        // root layout and txtLoginState, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineToolbar, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.groupMain, 5);
        sViewsWithIds.put(R.id.viewBackground, 6);
        sViewsWithIds.put(R.id.iv_avatar_nav, 7);
        sViewsWithIds.put(R.id.txtUserName, 8);
        sViewsWithIds.put(R.id.txtMail, 9);
        sViewsWithIds.put(R.id.tv_backup_now, 10);
        sViewsWithIds.put(R.id.layoutNative, 11);
        sViewsWithIds.put(R.id.lnTitle, 12);
        sViewsWithIds.put(R.id.relativeLayout, 13);
        sViewsWithIds.put(R.id.rv_list_restore, 14);
        sViewsWithIds.put(R.id.rl_border_close, 15);
        sViewsWithIds.put(R.id.iv_close_backup, 16);
        sViewsWithIds.put(R.id.btnLogout, 17);
        sViewsWithIds.put(R.id.frNoInternet, 18);
        sViewsWithIds.put(R.id.imgNoInternet, 19);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView txtLoginState;

    public FragmentBackupRestoreNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 has to cover slot 19, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBackupRestoreNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observed slot used for the profile
        // LiveData. The view arguments follow the superclass parameter order rather than slot
        // order, for example slot 17 first and slot 6 last.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags removes the markers used to find these views. The root then stores
        // this binding under R.id.dataBinding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtLoginState = (android.widget.TextView) bindings[1];
        this.txtLoginState.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so the label is computed on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because executeBindings reacts to any of bits 0x1, 0x2
                // and 0x4. mDirtyFlags holds all ones until this runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding id of the viewModel variable
        if (14 == variableId) {
            // Delegating keeps a single path for storing the view model and flagging it.
            setViewModel((app.diary.task.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.diary.task.MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next pass reads the new model's
            // profile and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, and executeBindings only ever registers the
                // profile LiveData there, which is why the cast holds.
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<app.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<app.model.User> viewModelProfile, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            // Bit 0x1 makes the next pass recompute the label. Returning true reports that the
            // change needs a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock, so bits set while this pass runs survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.diary.task.MainViewModel viewModel = mViewModel;
        boolean viewModelProfileIsNameIsEmpty = false;
        androidx.lifecycle.MutableLiveData<app.model.User> viewModelProfile = null;
        java.lang.String txtLoginStateAndroidStringLoginLogOutResLogInLoginLogOut = null;
        java.lang.String viewModelProfileGetName = null;
        app.model.User viewModelProfileGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }
                // This runs even when viewModel is null, so the old profile observer is dropped
                // when the model is cleared.
                updateLiveDataRegistration(0, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.profile.getValue()
                    viewModelProfileGetValue = viewModelProfile.getValue();
                }


                if (viewModelProfileGetValue != null) {
                    // read viewModel.profile.getValue().name
                    viewModelProfileGetName = viewModelProfileGetValue.getName();
                }


                // Worked cases: a name of "" gives true and the log_in string, and a name of "Ann"
                // gives false and log_out. No model, no profile value or a null name also leave
                // the value false, so log_out is shown.
                if (viewModelProfileGetName != null) {
                    // read viewModel.profile.getValue().name.isEmpty()
                    viewModelProfileIsNameIsEmpty = viewModelProfileGetName.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProfileIsNameIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.profile.getValue().name.isEmpty() ? @string/log_in : @string/log_out
                txtLoginStateAndroidStringLoginLogOutResLogInLoginLogOut = ((viewModelProfileIsNameIsEmpty) ? (txtLoginState.getResources().getString(R.string.log_in)) : (txtLoginState.getResources().getString(R.string.log_out)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLoginState, txtLoginStateAndroidStringLoginLogOutResLogInLoginLogOut);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.profile.getValue().name.isEmpty() ? @string/log_in : @string/log_out
        flag 4 (0x10L): viewModel.profile.getValue().name.isEmpty() ? @string/log_in : @string/log_out
    flag mapping end*/
}
