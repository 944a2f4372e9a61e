/*
 * Binds a diary's title, creation date, favorite icon and mood to the detail screen from a
 * WriteDiaryViewModel's diaryLiveData, and writes title edits back into the diary. Three observed
 * slots are kept: slot 1 on the LiveData, slot 0 on the Diary it holds, and slot 2 on that diary's
 * Mood. executeBindings re-registers each of them from the current values. onFieldChange,
 * setViewModel and invalidateAll turn changes into bits in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits and refreshes only the views whose mask overlaps
 * them, and it attaches the title watcher only on a full refresh, which the constructor triggers.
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

public class FragmentDetailDiaryBindingImpl extends FragmentDetailDiaryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 5 are the root and the bound views (title, date, favorite, mood icon, mood
        // name). These ids fill slots 6 to 18, so 19 entries are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.glLeft, 8);
        sViewsWithIds.put(R.id.glRight, 9);
        sViewsWithIds.put(R.id.imgDropDown, 10);
        sViewsWithIds.put(R.id.imgDelete, 11);
        sViewsWithIds.put(R.id.lnMood, 12);
        sViewsWithIds.put(R.id.scrollTagView, 13);
        sViewsWithIds.put(R.id.lnListTag, 14);
        sViewsWithIds.put(R.id.rcvListTag, 15);
        sViewsWithIds.put(R.id.viewLine, 16);
        sViewsWithIds.put(R.id.edtBody, 17);
        sViewsWithIds.put(R.id.layoutAds, 18);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView moodIcon;
    @NonNull
    public final TextView moodName;
    /**
     * Runs when the title text changes and copies the text into the current Diary, so the model
     * follows what the user types.
     */
    public InverseBindingListener titleInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.diaryLiveData.value.title
            //         is viewModel.diaryLiveData.value.setTitle(title)
            String title = edtTitle.getText().toString();
            WriteDiaryViewModel viewModel = mViewModel;

            // If the view model, its LiveData or the LiveData's value is null, the typed title is
            // not stored.
            if (viewModel != null) {
                LiveData<Diary> viewModelDiaryLiveData = viewModel.diaryLiveData;

                if (viewModelDiaryLiveData != null) {
                    Diary viewModelDiaryLiveDataValue = viewModelDiaryLiveData.getValue();

                    if (viewModelDiaryLiveDataValue != null) {
                        // Writes into the held Diary object directly; no new value is set on the
                        // LiveData.
                        viewModelDiaryLiveDataValue.setTitle(title);
                    }
                }
            }
        }
    };

    public FragmentDetailDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentDetailDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives the three observed slots. bindings[1], [3] and [2]
        // become edtTitle, imgFavorite and txtDate in the superclass.
        super(bindingComponent, root, 3
            , (com.github.irshulx.Editor) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[6]
            , (com.lorneza.dinotelites.ui.custom_view.LinearTagViewLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            );
        this.edtTitle.setTag(null);
        this.imgFavorite.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moodIcon = (ImageView) bindings[4];
        this.moodIcon.setTag(null);
        this.moodName = (TextView) bindings[5];
        this.moodName.setTag(null);
        this.txtDate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 512 is 0x200, the full-refresh bit. Every view mask in executeBindings contains it,
            // so all views refresh and the title watcher is attached. mDirtyFlags holds all ones
            // before this runs.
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
            // Bit 0x8 is in every view mask, so a new model refreshes all bound views and
            // re-registers all three observed slots. It is not in the 0x200 mask, so the title
            // watcher is not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0: the diary, 1: the diary LiveData, 2: the diary's mood
        switch (localFieldId) {
            // For the Diary, each field id sets one bit. 0 sets 0x1. 12 sets 0x10, which only the
            // title mask 0x21b holds. 2 sets 0x20 for the date mask 0x22b, and 5 sets 0x40 for the
            // favorite mask 0x24b. 10 sets 0x4, which only the mood block and its two views use.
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
                else if (fieldId == 5) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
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
            // A new value in the LiveData sets 0x2, which every view mask contains, so the whole
            // diary is re-read. Field 10 shares bit 0x4 with the mood.
            case 1 :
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
            // For the Mood, 0 refreshes both mood views through 0x4. 6 sets 0x80, used only by the
            // icon mask 0x28f, and 11 sets 0x100, used only by the name mask 0x30f.
            case 2 :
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes that arrive during the pass are
            // kept for the next one.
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

        // 0x3ff covers all ten change bits, so any pending change re-reads the LiveData and the
        // Diary it holds.
        if ((dirtyFlags & 0x3ffL) != 0) {

                if (viewModel != null) {
                    // read viewModel.diaryLiveData
                    viewModelDiaryLiveData = viewModel.diaryLiveData;
                }
            // Registration happens even when viewModel is null, and a null argument drops the old
            // LiveData observer.
            updateLiveDataRegistration(1, viewModelDiaryLiveData);


                if (viewModelDiaryLiveData != null) {
                    // read viewModel.diaryLiveData.getValue()
                    viewModelDiaryLiveDataValue = viewModelDiaryLiveData.getValue();
                }
            // Slot 0 follows whichever Diary the LiveData holds now: property changes from a
            // replaced diary stop arriving, and those of the new one are observed.
            updateRegistration(0, viewModelDiaryLiveDataValue);

            // Without a diary, the date is formatted from 0L rather than being left null.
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
            // Worked case: favorite true picks ic_favorite_selected, while false or no diary picks
            // ic_favorite.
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

                    // AppCompatResources loads the drawable with the image view's context,
                    // including vector resources on older platform versions.
                    viewModelDiaryLiveDataValueIcon = AppCompatResources.getDrawable(imgFavorite.getContext(), viewModelDiaryLiveDataValueIconRes);
            }
            // The Mood is read and registered on slot 2 only for mood bits, diary or model bits,
            // or a full refresh. A title, date or favorite change alone does not re-read it.
            if ((dirtyFlags & 0x38fL) != 0) {

                    if (viewModelDiaryLiveDataValue != null) {
                        // read viewModel.diaryLiveData.getValue().mood
                        viewModelDiaryLiveDataValueMood = viewModelDiaryLiveDataValue.getMood();
                    }
                // A null mood, or no diary at all, unregisters slot 2.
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
        // Each view is written only when its mask overlaps the taken bits; a view that is skipped
        // keeps its previous content.
        if ((dirtyFlags & 0x21bL) != 0) {

            TextViewBindingAdapter.setText(this.edtTitle, viewModelDiaryLiveDataValueTitle);
        }
        // The watcher is set only when 0x200 was pending, which only invalidateAll causes, and
        // invalidateAll runs from the constructor.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtTitle, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , titleInverseBindingListener);
        }
        if ((dirtyFlags & 0x24bL) != 0) {

            this.imgFavorite.setImageDrawable(viewModelDiaryLiveDataValueIcon);
        }
        if ((dirtyFlags & 0x28fL) != 0) {

            // The mood's icon string goes to ImageBindingAdapter.setImageFromBase64, and it is
            // null when there is no diary or no mood.
            ImageBindingAdapter.setImageFromBase64(this.moodIcon, viewModelDiaryLiveDataValueMoodIcon);
        }
        if ((dirtyFlags & 0x30fL) != 0) {

            TextViewBindingAdapter.setText(this.moodName, viewModelDiaryLiveDataValueMoodName);
        }
        if ((dirtyFlags & 0x22bL) != 0) {

            TextViewBindingAdapter.setText(this.txtDate, viewModelDiaryLiveDataValueDateCreatedLongToDateFormat);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
