package app.data.seed;

import com.lorneza.dinotelites.model.Mood;

import io.realm.Realm;

import java.util.List;

public final class MoodInsertTransaction implements Realm.Transaction {
    public final MoodSeeder repository;
    public final List<Mood> moods;
    public final int moodIndex;

    public MoodInsertTransaction(MoodSeeder repository, List<Mood> moods, int moodIndex) {
        this.repository = repository;
        this.moods = moods;
        this.moodIndex = moodIndex;
    }

    @Override
    public final void execute(Realm realm) {
        // Build the new mood id based on the current maximum (or start at 1).
        Realm mainRealm = repository.getRealm();
        long newId = 1L;
        Number currentMaxId = mainRealm.where(Mood.class).max("id");
        if (currentMaxId != null) {
            newId = 1L + currentMaxId.longValue();
        }

        // Retrieve properties from the provided list at the given index.
        Mood sourceMood = this.moods.get(this.moodIndex);
        String icon = sourceMood.getIcon();
        String name = sourceMood.getName();
        // Insert a new Mood object.
        realm.copyToRealmOrUpdate(new Mood(newId, icon, name));
    }
}
