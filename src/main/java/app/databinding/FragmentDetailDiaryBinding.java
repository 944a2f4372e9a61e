/*
 * Abstract base for the diary detail screen: it stores the views its subclass binds or exposes and
 * declares the view-model setter. The constructor receives every looked-up view in a fixed order
 * and keeps those it has fields for. mViewModel is the model the subclass reads when it refreshes
 * the title, date, favorite icon and mood.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.irshulx.Editor;
import com.lorneza.dinotelites.ui.custom_view.LinearTagViewLayout;

import app.diary.task.WriteDiaryViewModel;

public abstract class FragmentDetailDiaryBinding extends ViewDataBinding {

  @NonNull
  public final Editor edtBody;

  @NonNull
  public final TextView edtTitle;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final LinearTagViewLayout lnListTag;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final View viewLine;

  @Bindable
  public WriteDiaryViewModel mViewModel;

  public FragmentDetailDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Editor edtBody, TextView edtTitle, Guideline glLeft, Guideline glRight, ImageView imgDelete,
      ImageView imgDropDown, ImageView imgFavorite, LinearLayout layoutAds, View layoutToolbar,
      LinearTagViewLayout lnListTag, LinearLayout lnMood, RecyclerView rcvListTag,
      HorizontalScrollView scrollTagView, ScrollView scrollView, TextView txtDate, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtBody = edtBody;
    this.edtTitle = edtTitle;
    this.imgDelete = imgDelete;
    this.imgFavorite = imgFavorite;
    this.layoutAds = layoutAds;
    this.layoutToolbar = layoutToolbar;
    this.lnListTag = lnListTag;
    this.txtDate = txtDate;
    this.viewLine = viewLine;
  }

  /**
   * FragmentDetailDiaryBindingImpl stores the model, sets its dirty bit, notifies that variable 14
   * changed, and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WriteDiaryViewModel viewModel);
}
