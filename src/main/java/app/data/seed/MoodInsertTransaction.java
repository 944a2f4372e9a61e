package app.data.seed;

import com.lorneza.dinotelites.model.Mood;

import f.b.a0;

import io.realm.RealmQuery;

import java.util.List;
import java.util.Objects;

public final class MoodInsertTransaction implements a0.a {
    public final MoodSeeder repository;
    public final List<Mood> moods;
    public final int moodIndex;

    public MoodInsertTransaction(MoodSeeder repository, List<Mood> moods, int moodIndex) {
        this.repository = repository;
        this.moods = moods;
        this.moodIndex = moodIndex;
    }

    @Override
    public final void a(a0 realm) {
        // Build the new mood id based on the current maximum (or start at 1).
        a0 mainRealm = repository.realm;
        mainRealm.d();
        long newId = 1L;
        Number currentMaxId = new RealmQuery<>(mainRealm, Mood.class).g("id");
        if (currentMaxId != null) {
            a0 mainRealm2 = repository.realm;
            mainRealm2.d();
            Number maxId = new RealmQuery<>(mainRealm2, Mood.class).g("id");
            Objects.requireNonNull(maxId);
            newId = 1L + maxId.longValue();
        }

        // Retrieve properties from the provided list at the given index.
        Mood sourceMood = (Mood) this.moods.get(this.moodIndex);
        String icon = sourceMood.getIcon();
        String name = sourceMood.getName();
        // Insert a new Mood object.
        realm.k0(new Mood(newId, icon, name));
    }
}
