/*
 * Declares the typed view references and the bound view model for the diary-writing screen. A
 * subclass supplies the views from its mapped bindings array and implements setViewModel. The
 * constructor stores each view it receives, except two: layoutContent is read from the scroll
 * view's first child, and rlRoot is the root view itself. Both therefore depend on the shape of
 * the inflated layout. mViewModel is the only bindable state; the subclass reads it when rebinding
 * and when copying the edited title back.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.task.WriteDiaryViewModel;

import com.github.irshulx.Editor;
import com.lorneza.dinotelites.ui.custom_view.LinearTagViewLayout;

public abstract class FragmentWriteDiaryBinding extends ViewDataBinding {
  /**
   * Holds the model last given to setViewModel. While it is null, the subclass binds an empty
   * title, empty mood views and the unselected favorite icon.
   */
  @Bindable
  public WriteDiaryViewModel mViewModel;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEditor;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnPaint;

  @NonNull
  public final ImageView btnTag;

  @NonNull
  public final HorizontalScrollView childAction;

  @NonNull
  public final Editor edtBody;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final FrameLayout frTool;

  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final ImageView imgHashTag;

  @NonNull
  public final View layoutEditorRoot;

  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final LinearTagViewLayout lnListTag;

  @NonNull
  public final LinearLayout lnMood;

  @NonNull
  public final LinearLayout lnTagDefault;

  /** The scroll view's content, whose height is the bottom of the scroll. */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ViewGroup rlRoot;

  @NonNull
  public final LinearLayout rootTool;

  @NonNull
  public final HorizontalScrollView scrollTagView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final RelativeLayout viewGroupTool;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewRedDot;

  /**
   * The subclass calls this with views cast from its bindings array; _localFieldCount tells the
   * parent how many observable slots the subclass uses.
   */
  public FragmentWriteDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, ImageView btnEditor, ImageView btnFavorite, ImageView btnPaint,
      ImageView btnTag, HorizontalScrollView childAction, Editor edtBody, EditText edtTitle,
      FrameLayout frTool, Guideline glLeft, Guideline glRight, ImageView imgDropDown,
      ImageView imgHashTag, View layoutEditorRoot, View layoutToolbar, LinearTagViewLayout lnListTag,
      LinearLayout lnMood, LinearLayout lnTagDefault, LinearLayout lnTool,
      RecyclerView rcvListTag, LinearLayout rootTool, HorizontalScrollView scrollTagView,
      ScrollView scrollView, TextView txtTime, RelativeLayout viewGroupTool, View viewLine,
      View viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEditor = btnEditor;
    this.btnFavorite = btnFavorite;
    this.btnPaint = btnPaint;
    this.btnTag = btnTag;
    this.childAction = childAction;
    this.edtBody = edtBody;
    this.edtTitle = edtTitle;
    this.frTool = frTool;
    this.imgDropDown = imgDropDown;
    this.imgHashTag = imgHashTag;
    this.layoutEditorRoot = layoutEditorRoot;
    this.layoutToolbar = layoutToolbar;
    this.lnListTag = lnListTag;
    this.lnMood = lnMood;
    this.lnTagDefault = lnTagDefault;
    // Requires scrollView to be non-null and to have a LinearLayout as its first child at
    // construction time; otherwise this throws NullPointerException or ClassCastException.
    this.layoutContent = (LinearLayout) scrollView.getChildAt(0);
    // The root passed in must be a ViewGroup, or this cast throws ClassCastException.
    this.rlRoot = (ViewGroup) _root;
    this.rootTool = rootTool;
    this.scrollTagView = scrollTagView;
    this.scrollView = scrollView;
    this.txtTime = txtTime;
    this.viewGroupTool = viewGroupTool;
    this.viewLine = viewLine;
    this.viewRedDot = viewRedDot;
  }

  /**
   * The subclass stores the model, marks every value binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WriteDiaryViewModel viewModel);
}
