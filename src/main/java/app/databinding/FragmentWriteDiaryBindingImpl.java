/*
 * Keeps the diary-writing screen in step with WriteDiaryViewModel.diaryLiveData. It copies the
 * favorite icon, title, creation time and the current mood's icon and name from the diary into
 * views, and writes edited titles back. setViewModel and onFieldChange set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits, re-registers observers on
 * the LiveData, the diary and its mood, and updates only the views whose mask overlaps the bits.
 * Observed slot 0 is the diary, slot 1 the LiveData and slot 2 the mood.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.Mood;

import app.ads3.DateUtils;
import app.ads3.ImageBindingAdapter;
import app.diary.task.WriteDiaryViewModel;

public class FragmentWriteDiaryBindingImpl extends FragmentWriteDiaryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists only views without bound expressions (slots 7 to 29). Slots 1 to 6 are the bound
        // views, which mapBindings finds through their binding tags, and slot 0 is the root: 30
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 7);
        sViewsWithIds.put(R.id.layoutEditorRoot, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.glLeft, 10);
        sViewsWithIds.put(R.id.glRight, 11);
        sViewsWithIds.put(R.id.imgDropDown, 12);
        sViewsWithIds.put(R.id.lnMood, 13);
        sViewsWithIds.put(R.id.scrollTagView, 14);
        sViewsWithIds.put(R.id.lnListTag, 15);
        sViewsWithIds.put(R.id.lnTagDefault, 16);
        sViewsWithIds.put(R.id.imgHashTag, 17);
        sViewsWithIds.put(R.id.rcvListTag, 18);
        sViewsWithIds.put(R.id.viewLine, 19);
        sViewsWithIds.put(R.id.edtBody, 20);
        sViewsWithIds.put(R.id.rootTool, 21);
        sViewsWithIds.put(R.id.viewGroupTool, 22);
        sViewsWithIds.put(R.id.lnTool, 23);
        sViewsWithIds.put(R.id.btnEditor, 24);
        sViewsWithIds.put(R.id.btnPaint, 25);
        sViewsWithIds.put(R.id.btnTag, 26);
        sViewsWithIds.put(R.id.viewRedDot, 27);
        sViewsWithIds.put(R.id.btnDelete, 28);
        sViewsWithIds.put(R.id.frTool, 29);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Slots 3 and 4; the parent declares no fields for them, so this class holds them.
     */
    @NonNull
    public final ImageView moodIcon;
    @NonNull
    public final TextView moodName;
    /**
     * Called by the text watcher on edtTitle. It writes the current text into the Diary that the
     * LiveData holds, changing that object in place without posting a new value. It does nothing
     * when the view model, its LiveData or the LiveData's value is null.
     */
    public InverseBindingListener titleInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.diaryLiveData.value.title
            //         is viewModel.diaryLiveData.value.setTitle(title)
            String title = edtTitle.getText().toString();
            WriteDiaryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                LiveData<Diary> viewModelDiaryLiveData = viewModel.diaryLiveData;

                if (viewModelDiaryLiveData != null) {
                    Diary viewModelDiaryLiveDataValue = viewModelDiaryLiveData.getValue();

                    if (viewModelDiaryLiveDataValue != null) {
                        viewModelDiaryLiveDataValue.setTitle(title);
                    }
                }
            }
        }
    };

    public FragmentWriteDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private FragmentWriteDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches observed slots 0 to 2 in onFieldChange. Views are
        // passed in the parent's parameter order, so each index must agree with sViewsWithIds or
        // with bound slots 1 to 6.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (com.github.irshulx.Editor) bindings[20]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (com.lorneza.dinotelites.ui.custom_view.LinearTagViewLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[27]
            );
        // Clears the binding tags on the bound views now that mapBindings has located them.
        this.btnFavorite.setTag(null);
        this.childAction.setTag(null);
        this.edtTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moodIcon = (ImageView) bindings[3];
        this.moodIcon.setTag(null);
        this.moodName = (TextView) bindings[4];
        this.moodName.setTag(null);
        this.txtTime.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings. A full invalidate therefore
            // recomputes every view and also installs the title text watcher, which only 0x200
            // triggers.
            mDirtyFlags = 512L;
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
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            // A value that is not a WriteDiaryViewModel makes this cast throw ClassCastException.
            setViewModel((WriteDiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WriteDiaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every value mask (0x21b, 0x22b, 0x24b, 0x28f, 0x30f), so a new model
            // refreshes all bound views but does not reinstall the text watcher.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners of id 14, then schedules the rebind that re-reads the new
        // model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0: the diary, 1: the diary LiveData, 2: the diary's mood
        switch (localFieldId) {
            // Diary changes. fieldId 12 sets 0x10, found only in the title mask 0x21b; 2 sets 0x20
            // (time, 0x22b); 5 sets 0x40 (favorite icon, 0x24b). fieldId 10 sets 0x4, which the
            // mood masks contain, and 0 sets 0x1, present in every value mask.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 12) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                else if (fieldId == 2) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                else if (fieldId == 10) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                else if (fieldId == 5) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // A change of the LiveData itself sets 0x2, which every value mask contains, so a
                // newly posted diary refreshes all bound views.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                else if (fieldId == 10) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // Mood changes: fieldId 0 sets 0x4 for both mood views, 6 sets 0x80 so only the
                // icon (0x28f) updates, and 11 sets 0x100 so only the name (0x30f) updates.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                else if (fieldId == 6) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                else if (fieldId == 11) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        // Unknown local field ids are ignored and request no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelDiaryLiveDataValueIcon = null;
        LiveData<Diary> viewModelDiaryLiveData = null;
        Mood viewModelDiaryLiveDataValueMood = null;
        String viewModelDiaryLiveDataValueMoodName = null;
        String viewModelDiaryLiveDataValueDateCreatedLongToDateFormat = null;
        int viewModelDiaryLiveDataValueIconRes = 0;
        WriteDiaryViewModel viewModel = mViewModel;
        String viewModelDiaryLiveDataValueMoodIcon = null;
        boolean viewModelDiaryLiveDataValueFavorite = false;
        Diary viewModelDiaryLiveDataValue = null;
        String viewModelDiaryLiveDataValueTitle = null;

        if ((dirtyFlags & 0x3ffL) != 0) {

                if (viewModel != null) {
                    // read viewModel.diaryLiveData
                    viewModelDiaryLiveData = viewModel.diaryLiveData;
                }
            // Moves slot 1 onto the current LiveData, dropping the previous one, so a replaced
            // view model stops delivering updates.
            updateLiveDataRegistration(1, viewModelDiaryLiveData);


                if (viewModelDiaryLiveData != null) {
                    // read viewModel.diaryLiveData.getValue()
                    viewModelDiaryLiveDataValue = viewModelDiaryLiveData.getValue();
                }
            // Slot 0 follows whichever diary the LiveData holds now, so property changes of that
            // diary reach onFieldChange with localFieldId 0.
            updateRegistration(0, viewModelDiaryLiveDataValue);

            if ((dirtyFlags & 0x22bL) != 0) {

                    // read viewModel.diaryLiveData.getValue().createdTime
                    viewModelDiaryLiveDataValueDateCreatedLongToDateFormat = DateUtils.formatDate(viewModelDiaryLiveDataValue != null ? viewModelDiaryLiveDataValue.getCreatedTime() : 0L);
            }
            if ((dirtyFlags & 0x21bL) != 0) {

                    if (viewModelDiaryLiveDataValue != null) {
                        // read viewModel.diaryLiveData.getValue().title
                        viewModelDiaryLiveDataValueTitle = viewModelDiaryLiveDataValue.getTitle();
                    }
            }
            if ((dirtyFlags & 0x24bL) != 0) {

                    if (viewModelDiaryLiveDataValue != null) {
                        // read viewModel.diaryLiveData.getValue().favorite
                        viewModelDiaryLiveDataValueFavorite = viewModelDiaryLiveDataValue.getFavorite();
                    }

                if((dirtyFlags & 0x24bL) != 0) {
                    if(viewModelDiaryLiveDataValueFavorite) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.diaryLiveData.getValue().favorite ? @drawable/ic_favorite_selected : @drawable/ic_favorite
                    viewModelDiaryLiveDataValueIconRes = (viewModelDiaryLiveDataValueFavorite) ? (R.drawable.ic_favorite_selected) : (R.drawable.ic_favorite);

                    viewModelDiaryLiveDataValueIcon = AppCompatResources.getDrawable(btnFavorite.getContext(), viewModelDiaryLiveDataValueIconRes);
            }
            // Mood values are re-read when the diary, LiveData or model changed (0x1, 0x2, 0x8),
            // the mood changed (0x4), or one of its properties changed (0x80, 0x100).
            if ((dirtyFlags & 0x38fL) != 0) {

                    if (viewModelDiaryLiveDataValue != null) {
                        // read viewModel.diaryLiveData.getValue().mood
                        viewModelDiaryLiveDataValueMood = viewModelDiaryLiveDataValue.getMood();
                    }
                // Slot 2 follows the current mood. With a null mood the registration is dropped
                // and both mood views are set from null.
                updateRegistration(2, viewModelDiaryLiveDataValueMood);


                if ((dirtyFlags & 0x28fL) != 0) {

                        if (viewModelDiaryLiveDataValueMood != null) {
                            // read viewModel.diaryLiveData.getValue().mood.icon
                            viewModelDiaryLiveDataValueMoodIcon = viewModelDiaryLiveDataValueMood.getIcon();
                        }
                }
                if ((dirtyFlags & 0x30fL) != 0) {

                        if (viewModelDiaryLiveDataValueMood != null) {
                            // read viewModel.diaryLiveData.getValue().mood.name
                            viewModelDiaryLiveDataValueMoodName = viewModelDiaryLiveDataValueMood.getName();
                        }
                }
            }
        }
        // Each setter below uses the same mask that guarded its read above, so a view is written
        // only with a value computed in this pass.
        if ((dirtyFlags & 0x24bL) != 0) {

            this.btnFavorite.setImageDrawable(viewModelDiaryLiveDataValueIcon);
        }
        if ((dirtyFlags & 0x21bL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // rebinding the same title does not fire the inverse listener.
            TextViewBindingAdapter.setText(this.edtTitle, viewModelDiaryLiveDataValueTitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Installed only on a full rebind (0x200); the inverse listener is its only callback
            // and runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.edtTitle, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , titleInverseBindingListener);
        }
        if ((dirtyFlags & 0x28fL) != 0) {

            // Passes the mood's icon string, which is null when the diary has no mood.
            ImageBindingAdapter.setImageFromBase64(this.moodIcon, viewModelDiaryLiveDataValueMoodIcon);
        }
        if ((dirtyFlags & 0x30fL) != 0) {

            TextViewBindingAdapter.setText(this.moodName, viewModelDiaryLiveDataValueMoodName);
        }
        if ((dirtyFlags & 0x22bL) != 0) {

            // The formatted creation date is written to txtTime; the title text goes to edtTitle.
            TextViewBindingAdapter.setText(this.txtTime, viewModelDiaryLiveDataValueDateCreatedLongToDateFormat);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
