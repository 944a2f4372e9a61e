/*
 * Holds final references to the export screen's views, so callers use typed fields instead of
 * looking views up by id. A subclass finds the views in the inflated tree and passes them to the
 * constructor. The constructor copies each one into its field once, and nothing reassigns them
 * afterward. Most fields come in sets named for PDF, TXT and CSV: a container, a file icon, a
 * progress bar and a check icon. The rest are the toolbar, the list, an empty-state layout and the
 * text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentExportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheckCsv;
    @NonNull
    public final RelativeLayout rlExportCsv;
    @NonNull
    public final ImageView ivFilePdf;
    @NonNull
    public final ImageView ivFileCsv;
    @NonNull
    public final RecyclerView rvListExport;
    @NonNull
    public final TextView tvSavePathExport;
    @NonNull
    public final TextView tvExportFile;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imgListExport;
    @NonNull
    public final LinearLayout layoutNative;
    /**
     * Typed as a plain View, not a layout subclass, so code that needs the toolbar's children must
     * cast it or look them up inside it.
     */
    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final LinearLayout llNoFileExport;
    @NonNull
    public final ProgressBar pbExportCsv;
    @NonNull
    public final ImageView ivCheckPdf;
    @NonNull
    public final ProgressBar pbExportPdf;
    @NonNull
    public final RelativeLayout rlExportPdf;
    @NonNull
    public final ProgressBar pbExportTxt;
    @NonNull
    public final RelativeLayout rlExportTxt;

    /**
     * The parameters come in a different order from the field declarations. A new view therefore
     * needs three matching changes: a parameter here, an assignment below, and an argument at the
     * same position in the subclass's super call.
     */
    public FragmentExportBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgListExport, ImageView ivCheckCsv, ImageView ivCheckPdf, ImageView ivCheckTxt, ImageView ivFileCsv, ImageView ivFilePdf, ImageView ivFileTxt, LinearLayout layoutNative, View layoutToolbar, LinearLayout llAdsExport, LinearLayout rootLayout, LinearLayout llNoFileExport, ProgressBar pbExportCsv, ProgressBar pbExportPdf, ProgressBar pbExportTxt, RelativeLayout rlExportCsv, RelativeLayout rlExportPdf, RelativeLayout rlExportTxt, RecyclerView rvListExport, TextView tvExportFile, TextView tvSavePathExport) {
        // The base constructor runs first and registers the root view and the number of observed
        // local fields; the subclass passes 0 for that number.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgListExport = imgListExport;
        this.ivCheckCsv = ivCheckCsv;
        this.ivCheckPdf = ivCheckPdf;
        this.ivCheckTxt = ivCheckTxt;
        this.ivFileCsv = ivFileCsv;
        this.ivFilePdf = ivFilePdf;
        this.ivFileTxt = ivFileTxt;
        this.layoutNative = layoutNative;
        this.layoutToolbar = layoutToolbar;
        this.rootLayout = rootLayout;
        this.llNoFileExport = llNoFileExport;
        this.pbExportCsv = pbExportCsv;
        this.pbExportPdf = pbExportPdf;
        this.pbExportTxt = pbExportTxt;
        this.rlExportCsv = rlExportCsv;
        this.rlExportPdf = rlExportPdf;
        this.rlExportTxt = rlExportTxt;
        this.rvListExport = rvListExport;
        this.tvExportFile = tvExportFile;
        this.tvSavePathExport = tvSavePathExport;
    }
    /**
     * These fields are declared after the constructor but are still final, so Java requires the
     * constructor to assign them, which it does.
     */
    @NonNull
    public final ImageView ivCheckTxt;
    @NonNull
    public final ImageView ivFileTxt;
}
