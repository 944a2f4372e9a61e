/*
 * Declares typed view handles and the bindable view model for the backup and restore screen, and
 * leaves all data logic to a subclass. The subclass looks up and casts the views, then passes them
 * in through the constructor. The constructor gives the binding component, root and observed-field
 * count to ViewDataBinding, then stores each kept view once in a final field. mViewModel is the
 * only mutable state: the subclass's setViewModel writes it and its binding pass reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.task.MainViewModel;

/**
 * Binding for the backup and restore layout. Implementations must provide setViewModel.
 */
public abstract class FragmentBackupRestoreNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnLogout;
  @NonNull
  public final RelativeLayout frNoInternet;
  @NonNull
  public final Group groupMain;
  @NonNull
  public final ImageView imgNoInternet;
  @NonNull
  public final ImageView ivAvatarNav;
  @NonNull
  public final ImageView ivCloseBackup;
  @NonNull
  public final LinearLayout layoutNative;
  @NonNull
  public final RelativeLayout rlBorderClose;
  @NonNull
  public final RecyclerView rvListRestore;
  @NonNull
  public final Button tvBackupNow;
  @NonNull
  public final TextView txtMail;
  @NonNull
  public final TextView txtUserName;
  /**
   * Public and not final, so it stays null until setViewModel runs, and the binding pass must
   * handle that case.
   */
  @Bindable
  public MainViewModel mViewModel;
  @NonNull
  public final View viewBackground;

  /**
   * The guidelines, lnTitle and relativeLayout are accepted but not kept. Callers must pass the
   * arguments in exactly this order.
   */
  public FragmentBackupRestoreNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLogout, RelativeLayout frNoInternet, Group groupMain,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineToolbar,
      ImageView imgNoInternet, ImageView ivAvatarNav, ImageView ivCloseBackup,
      LinearLayout layoutNative, LinearLayout lnTitle, RelativeLayout relativeLayout,
      RelativeLayout rlBorderClose, RecyclerView rvListRestore, Button tvBackupNow,
      TextView txtMail, TextView txtUserName, View viewBackground) {
    // The local field count sets how many observable slots ViewDataBinding tracks; the
    // implementation passes 1, for the profile LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.frNoInternet = frNoInternet;
    this.groupMain = groupMain;
    this.imgNoInternet = imgNoInternet;
    this.ivAvatarNav = ivAvatarNav;
    this.ivCloseBackup = ivCloseBackup;
    this.layoutNative = layoutNative;
    this.rlBorderClose = rlBorderClose;
    this.rvListRestore = rvListRestore;
    this.tvBackupNow = tvBackupNow;
    this.txtMail = txtMail;
    this.txtUserName = txtUserName;
    this.viewBackground = viewBackground;
  }

  /**
   * The implementation stores the model, raises its dirty bit, notifies id 14 and requests a
   * rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
