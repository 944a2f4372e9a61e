/*
 * Loads every Mood from the seeder's Realm once, at construction, into moods as detached copies
 * that later Realm changes don't update.
 */
package app.diary.query

import app.data.seed.MoodSeeder
import com.lorneza.dinotelites.model.Mood
import io.realm.Realm

class MoodLoader {
    var moods: List<Mood>

    init {
        val seeder = MoodSeeder()
        val realm: Realm = seeder.realm
        // Unfiltered, unsorted: the moods in insertion order
        val results = realm.where(Mood::class.java).findAll()
        moods = realm.copyFromRealm(results)
    }
}
