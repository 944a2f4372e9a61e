/*
 * Maps Android layout resource ids to data-binding classes for 35 layouts. A static SparseIntArray
 * turns each R.layout id into a local constant from 1 to 35, and it is filled when the class is
 * initialized, before any method can read it. getDataBinder switches on that constant, checks the
 * root view's tag against the single string expected for the layout, and constructs the matching
 * binding. getLayoutId goes the other way: it scans the R.layout fields by reflection for the id
 * whose tag equals the one given. convertBrIdToString turns numeric binding ids into names, and
 * collectDependencies hands back the library's base-adapters mapper.
 */
package com.lorneza.dinotelites;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.firemobile.writediary.notes.lite.R;

import app.databinding.FragmentThemeDarkBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.FragmentBackupRestoreBindingImpl;
import app.databinding.FragmentBackupRestoreNewBindingImpl;
import app.databinding.FragmentDebugBindingImpl;
import app.databinding.FragmentDetailDiaryBindingImpl;
import app.databinding.FragmentExportBindingImpl;
import app.databinding.FragmentHashtagBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.FragmentManageTagBindingImpl;
import app.databinding.FragmentPaintBindingImpl;
import app.databinding.FragmentReminderBindingImpl;
import app.databinding.FragmentSearchBindingImpl;
import app.databinding.FragmentSecurityPasswordBindingImpl;
import app.databinding.FragmentThemeBindingImpl;
import app.databinding.FragmentThemeLightBindingImpl;
import app.databinding.FragmentWriteDiaryBindingImpl;
import app.databinding.ItemDriveBindingImpl;
import app.databinding.ItemMoodBindingImpl;
import app.databinding.ItemReminderBindingImpl;
import app.databinding.ItemSuggestBindingImpl;
import app.databinding.LayoutDialogAppBindingImpl;
import app.databinding.LayoutTagViewBinding;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.DialogBackupBindingImpl;
import app.databinding.DialogConfirmBindingImpl;
import app.databinding.DialogConfirmHasEdtBindingImpl;
import app.databinding.DialogDeleteFileExportBindingImpl;
import app.databinding.DialogExportSuccessBindingImpl;
import app.databinding.DialogNotifyBindingImpl;
import app.databinding.DialogRateBindingImpl;
import app.databinding.DialogRemoveAdsBindingImpl;
import app.databinding.DialogSaveSuccessBindingImpl;
import app.databinding.DialogShowReminderBindingImpl;
import app.databinding.DialogUpdateBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method first routes a resource id through INTERNAL_LAYOUT_ID_LOOKUP. A layout missing from
 * that table therefore yields null from getDataBinder and is skipped by getLayoutId rather than
 * causing an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so a
   * result above zero means the layout is listed. Each constant must be unique and must have its
   * own case in getDataBinder.
   */
  private final static int LAYOUT_ACTIVITYMAIN = 1;

  private final static int LAYOUT_ACTIVITYSPLASH = 2;

  private final static int LAYOUT_DIALOGBACKUP = 3;

  private final static int LAYOUT_DIALOGCONFIRM = 4;

  private final static int LAYOUT_DIALOGCONFIRMHASEDT = 5;

  private final static int LAYOUT_DIALOGDELETEFILEEXPORT = 6;

  private final static int LAYOUT_DIALOGEXPORTSUCCESS = 7;

  private final static int LAYOUT_DIALOGNOTIFY = 8;

  private final static int LAYOUT_DIALOGRATE = 9;

  private final static int LAYOUT_DIALOGREMOVEADS = 10;

  private final static int LAYOUT_DIALOGSAVESUCCESS = 11;

  private final static int LAYOUT_DIALOGSHOWREMINDER = 12;

  private final static int LAYOUT_DIALOGUPDATE = 13;

  private final static int LAYOUT_FRAGMENTBACKUPRESTORE = 14;

  private final static int LAYOUT_FRAGMENTBACKUPRESTORENEW = 15;

  private final static int LAYOUT_FRAGMENTDEBUG = 16;

  private final static int LAYOUT_FRAGMENTDETAILDIARY = 17;

  private final static int LAYOUT_FRAGMENTEXPORT = 18;

  private final static int LAYOUT_FRAGMENTHASHTAG = 19;

  private final static int LAYOUT_FRAGMENTHOME = 20;

  private final static int LAYOUT_FRAGMENTMANAGETAG = 21;

  private final static int LAYOUT_FRAGMENTPAINT = 22;

  private final static int LAYOUT_FRAGMENTREMINDER = 23;

  private final static int LAYOUT_FRAGMENTSEARCH = 24;

  private final static int LAYOUT_FRAGMENTSECURITYPASSWORD = 25;

  private final static int LAYOUT_FRAGMENTTHEME = 26;

  private final static int LAYOUT_FRAGMENTTHEMEDARK = 27;

  private final static int LAYOUT_FRAGMENTTHEMELIGHT = 28;

  private final static int LAYOUT_FRAGMENTWRITEDIARY = 29;

  private final static int LAYOUT_ITEMDRIVE = 30;

  private final static int LAYOUT_ITEMMOOD = 31;

  private final static int LAYOUT_ITEMREMINDER = 32;

  private final static int LAYOUT_ITEMSUGGEST = 33;

  private final static int LAYOUT_LAYOUTDIALOGAPP = 34;

  private final static int LAYOUT_LAYOUTTAGVIEW = 35;

  /**
   * Keyed by R.layout resource id, valued by the local constants above; the argument 35 is the
   * initial capacity and equals the number of entries put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Removing one of these lines makes that layout return null from getDataBinder and stop
    // matching in getLayoutId, even though its constant and case remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_backup, LAYOUT_DIALOGBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_has_edt, LAYOUT_DIALOGCONFIRMHASEDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_file_export, LAYOUT_DIALOGDELETEFILEEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_success, LAYOUT_DIALOGEXPORTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify, LAYOUT_DIALOGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_ads, LAYOUT_DIALOGREMOVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_success, LAYOUT_DIALOGSAVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_reminder, LAYOUT_DIALOGSHOWREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup_restore, LAYOUT_FRAGMENTBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup_restore_new, LAYOUT_FRAGMENTBACKUPRESTORENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_diary, LAYOUT_FRAGMENTDETAILDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_export, LAYOUT_FRAGMENTEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hashtag, LAYOUT_FRAGMENTHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_tag, LAYOUT_FRAGMENTMANAGETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paint, LAYOUT_FRAGMENTPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder, LAYOUT_FRAGMENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_password, LAYOUT_FRAGMENTSECURITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_dark, LAYOUT_FRAGMENTTHEMEDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_light, LAYOUT_FRAGMENTTHEMELIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_diary, LAYOUT_FRAGMENTWRITEDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drive, LAYOUT_ITEMDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood, LAYOUT_ITEMMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder, LAYOUT_ITEMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest, LAYOUT_ITEMSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_app, LAYOUT_LAYOUTDIALOGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_view, LAYOUT_LAYOUTTAGVIEW);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.fragment_home looks up to local
   * id 20. A root tag of "layout/fragment_home_0" returns a new FragmentHomeBindingImpl. Any other
   * non-null tag throws IllegalArgumentException naming fragment_home, and a null tag throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted id comes back as 0, fails the check below and goes straight to the final return
    // of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for listed layouts, so an untagged view passed with an unknown layout
      // id still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each layout maps to the binding class named after it; activity_main, for instance, maps to
      // ActivityMainBindingImpl.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string, the layout file name plus "_0". The check is
        // String.equals called on the literal, so a tag that is not a String never matches and
        // ends in the IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKUP: {
          if("layout/dialog_backup_0".equals(tag)) {
            return new DialogBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMHASEDT: {
          if("layout/dialog_confirm_has_edt_0".equals(tag)) {
            return new DialogConfirmHasEdtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_has_edt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEFILEEXPORT: {
          if("layout/dialog_delete_file_export_0".equals(tag)) {
            return new DialogDeleteFileExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_file_export is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPORTSUCCESS: {
          if("layout/dialog_export_success_0".equals(tag)) {
            return new DialogExportSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFY: {
          if("layout/dialog_notify_0".equals(tag)) {
            return new DialogNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATE: {
          if("layout/dialog_rate_0".equals(tag)) {
            return new DialogRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEADS: {
          if("layout/dialog_remove_ads_0".equals(tag)) {
            return new DialogRemoveAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVESUCCESS: {
          if("layout/dialog_save_success_0".equals(tag)) {
            return new DialogSaveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWREMINDER: {
          if("layout/dialog_show_reminder_0".equals(tag)) {
            return new DialogShowReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_reminder is invalid. Received: " + tag);
        }
        // This case and the layout_tag_view case construct DialogUpdateBinding and
        // LayoutTagViewBinding, not classes ending in Impl.
        case  LAYOUT_DIALOGUPDATE: {
          if("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUPRESTORE: {
          if("layout/fragment_backup_restore_0".equals(tag)) {
            return new FragmentBackupRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUPRESTORENEW: {
          if("layout/fragment_backup_restore_new_0".equals(tag)) {
            return new FragmentBackupRestoreNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_restore_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUG: {
          if("layout/fragment_debug_0".equals(tag)) {
            return new FragmentDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILDIARY: {
          if("layout/fragment_detail_diary_0".equals(tag)) {
            return new FragmentDetailDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORT: {
          if("layout/fragment_export_0".equals(tag)) {
            return new FragmentExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHASHTAG: {
          if("layout/fragment_hashtag_0".equals(tag)) {
            return new FragmentHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hashtag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGETAG: {
          if("layout/fragment_manage_tag_0".equals(tag)) {
            return new FragmentManageTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAINT: {
          if("layout/fragment_paint_0".equals(tag)) {
            return new FragmentPaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDER: {
          if("layout/fragment_reminder_0".equals(tag)) {
            return new FragmentReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYPASSWORD: {
          if("layout/fragment_security_password_0".equals(tag)) {
            return new FragmentSecurityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME: {
          if("layout/fragment_theme_0".equals(tag)) {
            return new FragmentThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEDARK: {
          if("layout/fragment_theme_dark_0".equals(tag)) {
            return new FragmentThemeDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMELIGHT: {
          if("layout/fragment_theme_light_0".equals(tag)) {
            return new FragmentThemeLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_light is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRITEDIARY: {
          if("layout/fragment_write_diary_0".equals(tag)) {
            return new FragmentWriteDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_write_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVE: {
          if("layout/item_drive_0".equals(tag)) {
            return new ItemDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOOD: {
          if("layout/item_mood_0".equals(tag)) {
            return new ItemMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMINDER: {
          if("layout/item_reminder_0".equals(tag)) {
            return new ItemReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGEST: {
          if("layout/item_suggest_0".equals(tag)) {
            return new ItemSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGAPP: {
          if("layout/layout_dialog_app_0".equals(tag)) {
            return new LayoutDialogAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGVIEW: {
          if("layout/layout_tag_view_0".equals(tag)) {
            return new LayoutTagViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tag_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup table, since every one of the 35 constants
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for layouts supplied as several root views; only views[0] is used for the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before the table is
    // consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view version, a listed layout whose first view has no tag throws
      // RuntimeException, while an unlisted layout returns null without reading any tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder: given a root tag, finds the R.layout id it belongs to, or 0 when
   * nothing matches. Example: "layout/item_mood_0" matches the field item_mood, whose value is in
   * the table, so R.layout.item_mood is returned. The scan is linear over every R.layout field and
   * uses reflection on each call.
   */
  @Override
  public int getLayoutId(String tag) {
    // The root tag of each listed layout is "layout/<file name>_0".
    for (java.lang.reflect.Field field : R.layout.class.getFields()) {
      try {
        // R.layout fields are static, so getInt takes null in place of an instance. An
        // IllegalAccessException on one field is swallowed and the scan moves on to the next
        // field.
        int layoutId = field.getInt(null);
        // The table check excludes layouts this mapper does not bind, even when their field name
        // would produce a tag of the same form.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && ("layout/" + field.getName() + "_0").equals(tag)) {
          return layoutId;
        }
      } catch (IllegalAccessException ignored) {
      }
    }
    // 0 means not found here, the same value SparseIntArray.get returns for a missing key in the
    // table.
    return 0;
  }

  /** The binding ids the code passes as numbers (Diary, Mood, the view models), by name. */
  private static final String[] BR_NAMES = {"_all", "body", "createdTime", "describe", "item", "favorite", "icon",
      "id", "listImage", "listTag", "mood", "name", "title", "updatedTime", "viewModel"};

  /**
   * Indexes into BR_NAMES: 0 gives "_all" and 14 gives "viewModel". The bounds check makes
   * negative ids and ids of 15 or more return null instead of throwing
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  /**
   * Builds a new one-element list on each call, holding the data-binding library's base-adapters
   * mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
