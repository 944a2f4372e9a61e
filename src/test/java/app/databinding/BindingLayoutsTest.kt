/*
 * Inflates every layout in the map through DataBinding. For each, it checks that the expected
 * binding class comes back, that the binding is found again from its root view and that every
 * non-static View field is filled. Binding classes are looked up by name in app.databinding and
 * layout ids by field name in R.layout, so a renamed layout or class makes Class.forName or
 * getField throw.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.firemobile.writediary.notes.lite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * A plain Application runs instead of the app's own, so only inflation and binding are exercised.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /** Each layout of com.lorneza.dinotelites.DataBinderMapperImpl and the binding class it returns. */
    private val layouts = mapOf(
        "activity_main" to "ActivityMainBindingImpl", "activity_splash" to "ActivitySplashBindingImpl",
        "dialog_backup" to "DialogBackupBindingImpl", "dialog_confirm" to "DialogConfirmBindingImpl",
        "dialog_confirm_has_edt" to "DialogConfirmHasEdtBindingImpl", "dialog_delete_file_export" to "DialogDeleteFileExportBindingImpl",
        "dialog_export_success" to "DialogExportSuccessBindingImpl", "dialog_notify" to "DialogNotifyBindingImpl", "dialog_rate" to "DialogRateBindingImpl",
        "dialog_remove_ads" to "DialogRemoveAdsBindingImpl", "dialog_save_success" to "DialogSaveSuccessBindingImpl",
        "dialog_show_reminder" to "DialogShowReminderBindingImpl", "dialog_update" to "DialogUpdateBinding",
        "fragment_backup_restore" to "FragmentBackupRestoreBindingImpl", "fragment_backup_restore_new" to "FragmentBackupRestoreNewBindingImpl",
        "fragment_debug" to "FragmentDebugBindingImpl", "fragment_detail_diary" to "FragmentDetailDiaryBindingImpl",
        "fragment_export" to "FragmentExportBindingImpl", "fragment_hashtag" to "FragmentHashtagBindingImpl",
        "fragment_home" to "FragmentHomeBindingImpl", "fragment_manage_tag" to "FragmentManageTagBindingImpl",
        "fragment_paint" to "FragmentPaintBindingImpl", "fragment_reminder" to "FragmentReminderBindingImpl",
        "fragment_search" to "FragmentSearchBindingImpl", "fragment_security_password" to "FragmentSecurityPasswordBindingImpl",
        "fragment_theme" to "FragmentThemeBindingImpl", "fragment_theme_dark" to "FragmentThemeDarkBindingImpl",
        "fragment_theme_light" to "FragmentThemeLightBindingImpl", "fragment_write_diary" to "FragmentWriteDiaryBindingImpl",
        "item_drive" to "ItemDriveBindingImpl", "item_mood" to "ItemMoodBindingImpl", "item_reminder" to "ItemReminderBindingImpl",
        "item_suggest" to "ItemSuggestBindingImpl", "layout_dialog_app" to "LayoutDialogAppBindingImpl", "layout_tag_view" to "LayoutTagViewBinding"
    )

    @Test
    fun everyMapperLayoutInflatesIntoItsBindingWithEachViewSet() {
        // Inflating under the app theme lets theme attributes in the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Default)
        val inflater = LayoutInflater.from(context)
        var checked = 0
        for ((layout, name) in layouts) {
            val type = Class.forName("app.databinding.$name")
            // A null parent with attachToRoot false gives the binding of a detached root view.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout::class.java.getField(layout).getInt(null), null, false)
            assertTrue("$layout gave ${binding?.javaClass}", type.isInstance(binding))
            // getBinding on the root must return the same instance the inflate call made.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // Walks from the binding class up to, but not including, ViewDataBinding, so the View
            // fields of both the Impl class and its generated base are checked.
            var c: Class<*> = type
            while (c != ViewDataBinding::class.java) {
                for (f in c.declaredFields) if (View::class.java.isAssignableFrom(f.type) && !Modifier.isStatic(f.modifiers)) {
                    // isAccessible lets reflection read fields that are not public.
                    f.isAccessible = true
                    assertNotNull("$layout: ${f.name}", f.get(binding))
                }
                c = c.superclass
            }
            // Runs the binding expressions once with no variables set; the test fails if that
            // throws.
            binding.executePendingBindings()
            checked++
        }
        // Confirms the loop went through every entry of the map.
        assertEquals(layouts.size, checked)
    }
}
