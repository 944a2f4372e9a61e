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

/**
 * Views of the export screen. Each of the csv, pdf and txt formats has a row, a file icon, a check
 * icon and a progress bar.
 */
public abstract class FragmentExportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView csvCheckIcon;
    @NonNull
    public final RelativeLayout csvRow;
    @NonNull
    public final ImageView pdfFileIcon;
    @NonNull
    public final ImageView csvFileIcon;
    @NonNull
    public final RecyclerView exportList;
    @NonNull
    public final TextView savePathText;
    @NonNull
    public final TextView exportFileText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imgListExport;
    @NonNull
    public final LinearLayout layoutNative;
    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final LinearLayout noFileLayout;
    @NonNull
    public final ProgressBar csvProgress;
    @NonNull
    public final ImageView pdfCheckIcon;
    @NonNull
    public final ProgressBar pdfProgress;
    @NonNull
    public final RelativeLayout pdfRow;
    @NonNull
    public final ProgressBar txtProgress;
    @NonNull
    public final RelativeLayout txtRow;

    /**
     * All arguments are positional and many share a type, so swapping two ImageViews or TextViews
     * still compiles but wires the wrong view. The subclass call must keep this order.
     */
    public FragmentExportBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout, View view2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.imgListExport = imageView;
        // Check icons arrive as csv, pdf, txt, and the file icons that follow keep the same order.
        this.csvCheckIcon = imageView2;
        this.pdfCheckIcon = imageView3;
        this.txtCheckIcon = imageView4;
        this.csvFileIcon = imageView5;
        this.pdfFileIcon = imageView6;
        this.txtFileIcon = imageView7;
        this.layoutNative = linearLayout;
        this.layoutToolbar = view2;
        this.rootLayout = linearLayout3;
        this.noFileLayout = linearLayout4;
        // Progress bars and rows also follow csv, pdf, txt order.
        this.csvProgress = progressBar;
        this.pdfProgress = progressBar2;
        this.txtProgress = progressBar3;
        this.csvRow = relativeLayout;
        this.pdfRow = relativeLayout2;
        this.txtRow = relativeLayout3;
        this.exportList = recyclerView;
        this.exportFileText = textView;
        this.savePathText = textView2;
    }
    /**
     * This field is declared after the constructor but is still assigned by it. Java accepts field
     * declarations in any order.
     */
    @NonNull
    public final ImageView txtCheckIcon;
    @NonNull
    public final ImageView txtFileIcon;
}
