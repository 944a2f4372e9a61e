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
  public final RelativeLayout headerLayout;
  @NonNull
  public final RelativeLayout navLayout;
  @NonNull
  public final Group mainGroup;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final ImageView backupImage;
  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final LinearLayout nativeLayout;
  @NonNull
  public final RelativeLayout restoreLayout;
  @NonNull
  public final RecyclerView restoreList;
  @NonNull
  public final Button backupNowButton;
  @NonNull
  public final TextView mailText;
  @NonNull
  public final TextView userNameText;
  @Bindable
  public MainViewModel mViewModel;
  @NonNull
  public final View background;

  /**
   * The guidelines, lnTitle and relativeLayout are accepted but not kept. llAdContainer is stored
   * as nativeLayout and restorePanel as restoreLayout, so callers must pass the arguments in
   * exactly this order.
   */
  public FragmentBackupRestoreNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, RelativeLayout navLayout, Group mainGroup,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineToolbar,
      ImageView avatarImage, ImageView backupImage, ImageView closeImage,
      LinearLayout llAdContainer, LinearLayout lnTitle, RelativeLayout relativeLayout,
      RelativeLayout restorePanel, RecyclerView restoreList, Button backupNowButton,
      TextView mailText, TextView userNameText, View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.navLayout = navLayout;
    this.mainGroup = mainGroup;
    this.avatarImage = avatarImage;
    this.backupImage = backupImage;
    this.closeImage = closeImage;
    this.nativeLayout = llAdContainer;
    this.restoreLayout = restorePanel;
    this.restoreList = restoreList;
    this.backupNowButton = backupNowButton;
    this.mailText = mailText;
    this.userNameText = userNameText;
    this.background = background;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
