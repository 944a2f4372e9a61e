/*
 * Runs when the splash scheduler completes and decides which screen opens next. On first launch it
 * seeds default moods and a diary entry from a per-language text asset once, then opens
 * TipActivity. Otherwise it opens MainActivity with at most one of an entry id, shared text or
 * search text as an extra. On both paths it sets finishAfterAdInit, and it finishes the splash
 * only if adInitDone is already true.
 */
package app.splash.billing;

import android.content.Context;
import android.content.Intent;

import com.lorneza.dinotelites.MainActivity;
import com.lorneza.dinotelites.base.GlobalApp;
import com.lorneza.dinotelites.ui.activities.SplashActivity;
import com.lorneza.dinotelites.ui.fragments.tutorial.TipActivity;

import ads.facebook.AppUtils;

import app.data.seed.DiaryCreateTransaction;
import app.data.seed.MoodSeeder;
import app.ui.Scheduler;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Calendar;

public final class SplashNavigationCallback implements Scheduler.Callback {
    public final SplashActivity activity;
    public final long entryId;
    public final String sharedText;
    public final String searchText;

    public SplashNavigationCallback(SplashActivity splashActivity, long entryId, String sharedText, String searchText) {
        this.activity = splashActivity;
        this.entryId = entryId;
        this.sharedText = sharedText;
        this.searchText = searchText;
    }

    @Override // app.ui.Scheduler.Callback
    public final void onComplete() {
        SplashActivity splashActivity = this.activity;
        long entryId = this.entryId;
        String sharedText = this.sharedText;
        String searchText = this.searchText;
        Intrinsics.checkNotNullParameter(sharedText, "$textShare");
        Intrinsics.checkNotNullParameter(searchText, "$textSearch");
        // The key defaults to true, so a device that never stored it takes the first-launch path;
        // nothing in this class sets it.
        if (AppUtils.getBoolean("SHARF_FIRST_OPEN_APP", true)) {
            // This flag makes seeding run once. It is set only after the diary transaction
            // returns, so an exception before that leaves it false and seeding runs again on the
            // next launch.
            if (!AppUtils.getBoolean("is_has_gen_default_data", false)) {
                GlobalApp.getInstance();
                MoodSeeder moodSeeder = new MoodSeeder();
                Context context = GlobalApp.context;
                // An unset GlobalApp.context throws here instead of being passed to seedMoods.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                moodSeeder.seedMoods(context);
                MoodSeeder diarySeeder = new MoodSeeder();
                Context appContext = GlobalApp.context;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Only Vietnamese has its own template; every other language uses the English one
                String language = AppUtils.getLanguage();
                String locale = !Intrinsics.areEqual(language, "vi") ? "en" : language;
                InputStream stream;
                try {
                    // If the asset is missing, its IOException is rethrown unchecked, so
                    // onComplete needs no throws clause.
                    stream = appContext.getAssets().open("template/" + locale + "/text_default.txt");
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                Charset charset = Charsets.UTF_8;
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                String defaultText;
                // The reader is closed on both paths: closeFinally gets the error on failure and
                // null after a successful read.
                try {
                    defaultText = TextStreamsKt.readText(reader);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(reader, e);
                    throw e;
                }
                CloseableKt.closeFinally(reader, null);
                Calendar now = Calendar.getInstance();
                // The diary entry is written inside a transaction on the seeder's realm and is
                // given the context, the current Calendar and the template text.
                diarySeeder.getRealm().executeTransaction(new DiaryCreateTransaction(diarySeeder, appContext, now, defaultText));
                AppUtils.putBoolean("is_has_gen_default_data", true);
            }
            // The flag is set on this path whether or not the splash finishes now; the splash
            // finishes here only when adInitDone is already true.
            splashActivity.finishAfterAdInit = true;
            splashActivity.startActivity(new Intent(splashActivity, TipActivity.class));
            if (splashActivity.adInitDone) {
                splashActivity.finish();
                return;
            }
            return;
        }
        Intent intent = new Intent(splashActivity, MainActivity.class);
        intent.putExtra("EXTRA_GOTO_MAIN", true);
        // At most one extra is added, checked in this order. Id 0, shared "" and search "abc" adds
        // only EXTRA_TEXT_SEARCH. Id 5 with non-empty shared text adds none of the three.
        if (entryId != 0 && sharedText.length() == 0) {
            intent.putExtra("EXTRA_ID", entryId);
        } else if (entryId == 0 && sharedText.length() > 0) {
            intent.putExtra("EXTRA_TEXT_SHARE", sharedText);
        } else if (entryId == 0 && searchText.length() > 0) {
            intent.putExtra("EXTRA_TEXT_SEARCH", searchText);
        }
        // This repeats the first-launch ending: set the flag, start the activity, then finish only
        // if ad init is already done.
        splashActivity.finishAfterAdInit = true;
        splashActivity.startActivity(intent);
        if (splashActivity.adInitDone) {
            splashActivity.finish();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast does not check anything and the original
        // checked exception is thrown unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
