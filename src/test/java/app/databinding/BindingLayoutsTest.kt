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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /** Each layout of com.lorneza.dinotelites.DataBinderMapperImpl and the binding class it returns. */
    private val layouts = mapOf(
        "activity_main" to "FrameBindingImpl", "activity_splash" to "LogoBinding",
        "dialog_backup" to "NoteLoadingBindingImpl", "dialog_confirm" to "DialogMessageBinding",
        "dialog_confirm_has_edt" to "DialogInputBinding", "dialog_delete_file_export" to "DeleteDialogBinding",
        "dialog_export_success" to "OkBinding", "dialog_notify" to "DialogOkBinding", "dialog_rate" to "RateBinding",
        "dialog_remove_ads" to "RemoveAdsBinding", "dialog_save_success" to "SaveDialogBinding",
        "dialog_show_reminder" to "WheelTimeBinding", "dialog_update" to "UpdateDialogBinding",
        "fragment_backup_restore" to "NavDrawerBindingImpl", "fragment_backup_restore_new" to "BackupDrawerBinding",
        "fragment_debug" to "DiaryGenerateBinding", "fragment_detail_diary" to "DiaryFormBindingImpl",
        "fragment_export" to "ExportActivityBinding", "fragment_hashtag" to "HashtagBinding",
        "fragment_home" to "MainBinding", "fragment_manage_tag" to "ManageTagBinding",
        "fragment_paint" to "DrawingBinding", "fragment_reminder" to "ReminderBinding2",
        "fragment_search" to "SearchBinding", "fragment_security_password" to "PasscodeBinding",
        "fragment_theme" to "FragmentThemeBinding", "fragment_theme_dark" to "ThemeBindingImpl",
        "fragment_theme_light" to "ThemeItemBinding2", "fragment_write_diary" to "DiaryEditBindingImpl",
        "item_drive" to "ItemFileBinding", "item_mood" to "MoodItemBinding", "item_reminder" to "ReminderBinding",
        "item_suggest" to "TextItemBinding", "layout_dialog_app" to "DialogBinding", "layout_tag_view" to "TagItemBinding"
    )

    @Test
    fun everyMapperLayoutInflatesIntoItsBindingWithEachViewSet() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Default)
        val inflater = LayoutInflater.from(context)
        var checked = 0
        for ((layout, name) in layouts) {
            val type = Class.forName("app.databinding.$name")
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout::class.java.getField(layout).getInt(null), null, false)
            assertTrue("$layout gave ${binding?.javaClass}", type.isInstance(binding))
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            var c: Class<*> = type
            while (c != ViewDataBinding::class.java) {
                for (f in c.declaredFields) if (View::class.java.isAssignableFrom(f.type) && !Modifier.isStatic(f.modifiers)) {
                    f.isAccessible = true
                    assertNotNull("$layout: ${f.name}", f.get(binding))
                }
                c = c.superclass
            }
            binding.executePendingBindings()
            checked++
        }
        assertEquals(layouts.size, checked)
    }
}
