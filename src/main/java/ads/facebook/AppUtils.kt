/*
 * Keeps the application context and one SharedPreferences file, named by PREFS_NAME, in a
 * singleton. The typed get and put helpers all go through store(), which retries initPrefs from
 * the saved context while prefs is still null. Toasts use toastContext: the context from
 * setToastContext when set, else the application context, so one of those must be supplied before
 * any toast. Many members simply forward to another member, and the top-level functions at the end
 * forward to the object. preferenceGet picks the typed getter from the runtime type of its
 * default.
 */
package ads.facebook

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.ads2.ClickListener
import app.toast.CustomToast
import app.ui.AlphaTouchListener
import app.ui.ScaleTouchListener
import app.ui.TouchFeedbackListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.privoza.networklibs.core.model.Advertisement
import java.io.File
import java.util.Locale
import kotlin.random.Random

/**
 * Shared helpers: the app's preferences, toasts, network state, screen metrics, touch feedback,
 * store pages and locale.
 */
@SuppressLint("StaticFieldLeak")
object AppUtils {
    const val PREFS_NAME = "DinotesLite"

    /**
     * Null until initPrefs runs with a non-null context.
     */
    @JvmField
    var prefs: SharedPreferences? = null

    /**
     * Holds the application context when one exists, else the context that was passed in.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Optional override for toasts; null falls back to appContext.
     */
    private var toastCtx: Context? = null

    val context: Context?
        get() = appContext

    @JvmStatic
    fun init(context: Context?) = initPrefs(context)

    /**
     * A null context leaves both fields unchanged. A later call replaces them with values built
     * from the new context, using the same file name.
     */
    @JvmStatic
    fun initPrefs(context: Context?) {
        if (context == null) return
        appContext = context.applicationContext ?: context
        prefs = appContext!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * If initPrefs never got a context, appContext is null, the retry returns at once and the !!
     * throws NullPointerException; every get and put helper inherits this.
     */
    private fun store(): SharedPreferences {
        if (prefs == null) initPrefs(appContext)
        return prefs!!
    }

    /**
     * The Elvis operator covers a null from the platform, so callers always get a non-null String.
     */
    @JvmStatic
    fun getString(key: String, def: String): String = store().getString(key, def) ?: def

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = store().edit().putString(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = store().getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = store().edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getLong(key: String, def: Long): Long = store().getLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) = store().edit().putLong(key, value).apply()

    /** Throws JsonParseException on malformed JSON; empty input gives null. */
    @JvmStatic
    fun parseAdvertisement(json: String): Advertisement? = Gson().fromJson(json, Advertisement::class.java)

    /**
     * True for null, empty or whitespace-only text.
     */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    /**
     * A null context, a missing service or no active network each give false; only an active
     * network that reports connected gives true.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun getSystemDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    /**
     * Falls back to system metrics while appContext is still null.
     */
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = appContext?.resources?.displayMetrics ?: getSystemDisplayMetrics()

    @JvmStatic
    fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Multiplies by density without rounding, e.g. 140 dp at density 2.75 gives 385.0 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

    /** A whole number from min to max, both included. */
    @JvmStatic
    fun randomInt(min: Int, max: Int): Int = Random.nextInt(min, max + 1)

    /**
     * Passing null clears the override.
     */
    @JvmStatic
    fun setToastContext(context: Context?) {
        toastCtx = context
    }

    /**
     * Throws NullPointerException when neither setToastContext nor initPrefs has supplied a
     * context.
     */
    val toastContext: Context
        get() = toastCtx ?: appContext!!

    /**
     * Toast.makeText needs a thread with a Looper, so call this from the main thread.
     */
    @JvmStatic
    fun showToast(message: String) = Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show()

    /**
     * The string is resolved through toastContext, so it follows that context's resources and
     * locale.
     */
    @JvmStatic
    fun showToast(messageRes: Int) = showToast(toastContext.getString(messageRes))

    /** White text on a frame tinted with bgColorRes, the icon (when withIcon) tinted with iconTint. */
    @JvmStatic
    fun showToast(messageRes: Int, iconRes: Int, iconTint: Int, bgColorRes: Int, withIcon: Boolean) = CustomToast.makeToast(
        toastContext, toastContext.getString(messageRes), AppCompatResources.getDrawable(toastContext, iconRes), iconTint,
        ContextCompat.getColor(toastContext, bgColorRes), Color.WHITE, Toast.LENGTH_SHORT, withIcon, true).show()

    @JvmStatic
    fun showToastRes(messageRes: Int) = showToast(messageRes)

    /**
     * Reads the default locale at call time, so a later Locale.setDefault changes the result; the
     * code is lowercase, e.g. "vi".
     */
    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    @JvmStatic
    fun getDeviceLanguage(): String = getLanguage()

    /** Vietnamese dates are written day first (dd/MM/yyyy), others year first. */
    @JvmStatic
    fun isVietnameseLocale(): Boolean = getLanguage() == "vi"

    /**
     * True only when the language code is exactly "vi".
     */
    @JvmStatic
    fun isDayFirst(): Boolean = isVietnameseLocale()

    /**
     * mkdirs also creates missing parents; its boolean result is dropped, so callers cannot tell
     * an existing directory from a failed create.
     */
    @JvmStatic
    fun ensureDirectory(path: String) {
        File(path).mkdirs()
    }

    @JvmStatic
    fun checkFolder(path: String) = ensureDirectory(path)

    /**
     * Uses ACTION_VIEW on the store web URL. context should be an Activity, because starting from
     * another context without FLAG_ACTIVITY_NEW_TASK throws.
     */
    @JvmStatic
    fun openMarketPage(context: Context, packageName: String) = context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))

    @JvmStatic
    fun openAppPage(context: Context, packageName: String) = openMarketPage(context, packageName)

    /**
     * The package: URI picks the system app-details screen for packageName.
     */
    @JvmStatic
    fun openAppSettings(activity: Activity, packageName: String) = activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))

    /**
     * Glide ties the request to the activity's lifecycle, so it stops when that activity is
     * destroyed.
     */
    @JvmStatic
    fun loadImage(activity: Activity, imageView: ImageView, drawableRes: Int) {
        Glide.with(activity).load(drawableRes).into(imageView)
    }

    /**
     * A null context or view skips the load; otherwise this is the same load as loadImage, with a
     * crossfade and tied to the given context.
     */
    @JvmStatic
    fun loadImageWithFade(context: Context?, imageView: ImageView?, drawableRes: Int) {
        if (context == null || imageView == null) return
        Glide.with(context).load(drawableRes).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }

    /** Shrinks the view while pressed; the click fires on a touch-up inside it. */
    @JvmStatic
    fun setTouchListenerL(view: View, listener: ClickListener) =
        view.setOnTouchListener(TouchFeedbackListener(ScaleTouchListener(view, listener)))

    @JvmStatic
    fun setOnTouchClick(view: View, listener: ClickListener) = setTouchListenerL(view, listener)

    /** Dims the view while pressed; the click fires on a touch-up inside it. */
    @JvmStatic
    fun setOnPressClick(view: View, listener: ClickListener) =
        view.setOnTouchListener(TouchFeedbackListener(AlphaTouchListener(view, listener)))
}

/**
 * From Java, these top-level forwards appear as static methods of AppUtilsKt; they share AppUtils'
 * state and preconditions.
 */
fun getString(key: String, def: String): String = AppUtils.getString(key, def)

fun putString(key: String, value: String?) = AppUtils.putString(key, value)

fun putBoolean(key: String, value: Boolean) = AppUtils.putBoolean(key, value)

fun isNetworkAvailable(context: Context?): Boolean = AppUtils.isNetworkAvailable(context)

fun getDeviceLanguage(): String = AppUtils.getDeviceLanguage()

fun showToastRes(messageRes: Int) = AppUtils.showToastRes(messageRes)

val toastContext: Context
    get() = AppUtils.toastContext

fun getColorCompat(context: Context, colorRes: Int): Int = AppUtils.getColorCompat(context, colorRes)

fun getSystemDisplayMetrics(): DisplayMetrics = AppUtils.getSystemDisplayMetrics()

/**
 * The receiver view is both the view that takes the touch listener and the one that shrinks.
 */
fun View.setTouchListenerL(listener: ClickListener) = AppUtils.setTouchListenerL(this, listener)

/**
 * Installs the dimming touch listener rather than a click listener, replacing any touch listener
 * already set on the view.
 */
fun View.onClick(listener: ClickListener) = AppUtils.setOnPressClick(this, listener)

/** Reads a preference under this key, typed by its default (Boolean, String or Long). */
@Suppress("UNCHECKED_CAST")
fun <T> String.preferenceGet(def: T): T = when (def) {
    is Boolean -> AppUtils.getBoolean(this, def)
    is Long -> AppUtils.getLong(this, def)
    else -> AppUtils.getString(this, def as String)
} as T
