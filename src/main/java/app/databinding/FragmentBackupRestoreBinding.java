/*
 * Base binding for the backup and restore screen, whose constructor receives twenty views of the
 * layout, from the logout button to the user name label. It also declares a public mViewModel
 * field annotated @Bindable, which this class itself never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.task.MainViewModel;

/**
 * Binding for the backup and restore layout. Only rootLayout and viewBackground are kept; the
 * other views passed in are not stored.
 */
public abstract class FragmentBackupRestoreBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout rootLayout;
  /**
   * The implementation sets this through setVariable with id 14.
   */
  @Bindable
  public MainViewModel mViewModel;
  @NonNull
  public final View viewBackground;

  /**
   * The view arguments arrive in a fixed order that the subclass must follow. rootLayout is the
   * second of them and viewBackground the last, and none of the others can be reached through this
   * binding once the constructor returns.
   */
  public FragmentBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLogout, MotionLayout rootLayout, RelativeLayout frNoInternet,
      Group groupMain, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineToolbar, ImageView imgNoInternet, ImageView ivAvatarNav,
      ImageView ivBackup, ImageView ivCloseBackup, LinearLayout layoutNative, LinearLayout lnTitle,
      RelativeLayout relativeLayout, RelativeLayout rlBorderClose, RecyclerView rvListRestore,
      Button tvBackupNow, TextView txtMail, TextView txtUserName, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewBackground = viewBackground;
  }
}
