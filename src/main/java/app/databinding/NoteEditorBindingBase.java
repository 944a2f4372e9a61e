package app.databinding;

import android.view.View;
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

/**
 * Holds the note editor's views plus a WriteDiaryViewModel that subclasses set through
 * setViewModel.
 */
public abstract class NoteEditorBindingBase extends ViewDataBinding {
  @Bindable
  public WriteDiaryViewModel mViewModel;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivUnderline;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final HorizontalScrollView scrollToolbar;

  @NonNull
  public final Editor editor;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final FrameLayout frameEditor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View viewDividerTop;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final LinearTagViewLayout tagLayout;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final HorizontalScrollView scrollTags;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RelativeLayout layoutNative;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewShadow;

  /**
   * Arguments are positional, and many share a type: five ImageViews in a row, then two
   * Guidelines, then three LinearLayouts. A swapped argument still compiles but fills the wrong
   * field, so a subclass must pass views in exactly this order.
   */
  public NoteEditorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBold, ImageView ivItalic, ImageView ivUnderline, ImageView ivList,
      ImageView ivImage, HorizontalScrollView scrollToolbar, Editor editor, EditText edtTitle,
      FrameLayout frameEditor, Guideline guideline2, Guideline guideline1, ImageView ivBack,
      ImageView ivClose, View viewDividerTop, View viewDividerBottom, LinearTagViewLayout tagLayout,
      LinearLayout layoutToolbar, LinearLayout layoutContent, LinearLayout layoutExtra,
      RecyclerView rvList, LinearLayout layoutBottom, HorizontalScrollView scrollTags,
      ScrollView scrollMain, TextView txtTitle, RelativeLayout layoutNative, View viewOverlay,
      View viewShadow) {
    // _localFieldCount is how many observable fields a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBold = ivBold;
    this.ivItalic = ivItalic;
    this.ivUnderline = ivUnderline;
    this.ivList = ivList;
    this.ivImage = ivImage;
    this.scrollToolbar = scrollToolbar;
    this.editor = editor;
    this.edtTitle = edtTitle;
    this.frameEditor = frameEditor;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.viewDividerTop = viewDividerTop;
    this.viewDividerBottom = viewDividerBottom;
    this.tagLayout = tagLayout;
    this.layoutToolbar = layoutToolbar;
    this.layoutContent = layoutContent;
    this.layoutBottom = layoutBottom;
    this.scrollTags = scrollTags;
    this.scrollMain = scrollMain;
    this.txtTitle = txtTitle;
    this.layoutNative = layoutNative;
    this.viewOverlay = viewOverlay;
    this.viewShadow = viewShadow;
  }

  /**
   * Implementations must accept null, as the annotation allows.
   */
  public abstract void setViewModel(@Nullable WriteDiaryViewModel viewModel);
}
