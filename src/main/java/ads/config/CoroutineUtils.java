/*
 * Builds ad views from two fixed 300dp layouts through one static LayoutInflater, wraps coroutine
 * scope creation and job cancellation for Java callers, and shows or hides the soft keyboard. The
 * inflater is shared state: setLayoutInflater can set it ahead of time; otherwise the first
 * ad-view call builds it from the context passed then. Later calls reuse that inflater whatever
 * context they pass.
 */
package ads.config;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * Shared helpers: the inflater kept for ad views, the 300dp ad views, coroutine scopes and the
 * soft keyboard.
 */
public final class CoroutineUtils {
    /**
     * Stays set across calls, and nothing here resets it to null.
     */
    public static LayoutInflater layoutInflater;

    public static void setLayoutInflater(LayoutInflater inflater) {
        layoutInflater = inflater;
    }

    /**
     * Both ad views are inflated with no parent, through the shared inflater made on first use.
     */
    public static NativeAdView createNativeAdView(Context context) {
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(context);
        return (NativeAdView) layoutInflater.inflate(R.layout.admob_ad_app_install_300dp, null);
    }

    public static RelativeLayout createAdLayout(Context context) {
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(context);
        return (RelativeLayout) layoutInflater.inflate(R.layout.facebook_advanced_layout_300dp, null);
    }

    /**
     * Goes through the Kotlin CoroutineScope factory, which adds a Job to the context when it has
     * none, so the scope can be cancelled as a whole.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * The cast selects the cancel(CancellationException) overload, and a null cause lets the
     * library supply a default exception; job itself must not be null.
     */
    public static void cancelJob(Job job) {
        job.cancel((CancellationException) null);
    }

    /**
     * SHOW_FORCED toggles the keyboard, so a call while it is already shown hides it; a null
     * context does nothing.
     */
    public static void showKeyboard(Context context) {
        if (context == null) return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * A null or non-Activity context does nothing. With no focused view, the decor view's window
     * token is used, so the hide request still targets this activity's window.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
