package app.data.seed;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.Mood;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Calendar;

public final class DiaryCreateTransaction implements Realm.Transaction {
    public final MoodSeeder repository;
    public final Context context;
    public final Calendar calendar;
    public final String fileText;

    public DiaryCreateTransaction(MoodSeeder repository,
                                  Context context,
                                  Calendar calendar,
                                  String fileText) {
        this.repository = repository;
        this.context = context;
        this.calendar = calendar;
        this.fileText = fileText;
    }

    @Override
    public final void execute(Realm realm) {
        // Check if the Mood with id 1 exists; seed the default moods otherwise.
        RealmQuery<Mood> moodQuery = realm.where(Mood.class);
        moodQuery.equalTo("id", 1L);
        Mood mood = moodQuery.findFirst();
        // The defaults are seeded only when no Mood with id 1 exists.
        if (mood == null) {
            repository.seedMoods(context);
            mood = moodQuery.findFirst();
        }

        // Generate a new id for the Diary.
        long newId = 1L;
        Number maxNumber = realm.where(Diary.class).max("id");
        if (maxNumber != null) {
            newId = maxNumber.longValue() + 1L;
        }

        // Create a new Diary object.
        Diary diary = realm.createObject(Diary.class, newId);

        // Update the calendar with the current time (set seconds and milliseconds to 0).
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Clear the tag list.
        diary.setListTag(null);

        // Set the Diary's properties.
        diary.setCreatedTime(calendar.getTimeInMillis());
        // The updated time is always exactly one second after the created time.
        diary.setUpdatedTime(calendar.getTimeInMillis() + 1000);
        String defaultTitle = context.getString(R.string.title_template_diary_default);
        diary.setTitle(defaultTitle);
        diary.setBody(fileText);

        // The description is the body as plain text, cut to at most 100 characters.
        String body = diary.getBody();
        String trimmed;
        // The overload with flags needs API 24; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            trimmed = Html.fromHtml(body, 0).toString();
        } else {
            trimmed = Html.fromHtml(body).toString();
        }
        // Counts UTF-16 chars, so a 250-char text keeps only its first 100.
        if (trimmed.length() > 100) {
            trimmed = trimmed.substring(0, 100);
        }
        diary.setDescribe(trimmed);
        // Every diary created here is marked as a favorite.
        diary.setFavorite(true);
        diary.setMood(mood);
    }
}
