/*
 * Builds the export screen binding. It maps view ids in the inflated tree to array slots, then
 * passes the found views to the abstract parent in the parent's constructor order. The binding
 * declares no variables and observes no fields, so its rebind cycle only moves a dirty flag. The
 * constructor sets the flag to 1 and requests a rebind, executeBindings clears it to 0, and
 * invalidateAll sets it to 1 again. hasPendingBindings reports whether that clear has happened
 * yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.firemobile.writediary.notes.lite.R;

public class FragmentExportBindingImpl extends FragmentExportBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layout_toolbar, 1);
        viewIdMap.put(R.id.rl_export_pdf, 2);
        viewIdMap.put(R.id.iv_file_pdf, 3);
        viewIdMap.put(R.id.pb_export_pdf, 4);
        viewIdMap.put(R.id.iv_check_pdf, 5);
        viewIdMap.put(R.id.rl_export_txt, 6);
        viewIdMap.put(R.id.iv_file_txt, 7);
        viewIdMap.put(R.id.pb_export_txt, 8);
        viewIdMap.put(R.id.iv_check_txt, 9);
        viewIdMap.put(R.id.rl_export_csv, 10);
        viewIdMap.put(R.id.iv_file_csv, 11);
        viewIdMap.put(R.id.pb_export_csv, 12);
        viewIdMap.put(R.id.iv_check_csv, 13);
        viewIdMap.put(R.id.tv_save_path_export, 14);
        viewIdMap.put(R.id.tv_export_file, 15);
        viewIdMap.put(R.id.layoutNative, 16);
        viewIdMap.put(R.id.imgListExport, 17);
        viewIdMap.put(R.id.rv_list_export, 18);
        viewIdMap.put(R.id.ll_no_file_export, 19);
        viewIdMap.put(R.id.ll_ads_export, 20);
    }

    /**
     * Starts at -1, with every bit set, and the constructor replaces it with 1; every read and
     * write takes the instance lock.
     */
    public long dirtyFlags = -1L;

    public FragmentExportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 must be at least one more than the highest slot in viewIdMap (20), so every
        // mapped view fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private FragmentExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast must match the parent's parameter at the same position. For example, slot 17
        // (imgListExport) comes first and slot 14 (tvSavePathExport) comes last. A slot whose view
        // has a different type throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) objects[17], (ImageView) objects[13], (ImageView) objects[5],
                (ImageView) objects[9], (ImageView) objects[11], (ImageView) objects[3], (ImageView) objects[7],
                (LinearLayout) objects[16], (View) objects[1], (LinearLayout) objects[20], (LinearLayout) objects[0],
                (LinearLayout) objects[19], (ProgressBar) objects[12], (ProgressBar) objects[4],
                (ProgressBar) objects[8], (RelativeLayout) objects[10], (RelativeLayout) objects[2],
                (RelativeLayout) objects[6], (RecyclerView) objects[18], (TextView) objects[15],
                (TextView) objects[14]);
        // Clears the root layout's tag now that the views have been located.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be fetched
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted but stores nothing, since no bound variable
        // exists.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view receives a value; the only work is marking the binding clean.
            this.dirtyFlags = 0L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field is observed and a change never marks
        // the binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
