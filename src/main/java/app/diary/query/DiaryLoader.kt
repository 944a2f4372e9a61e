/*
 * Queries every Diary in the seeder's Realm with the seeder's sort fields and orders, and returns
 * detached copies that Realm no longer manages.
 */
package app.diary.query

import app.data.seed.MoodSeeder
import com.lorneza.dinotelites.model.Diary
import io.realm.Realm

class DiaryLoader {
    fun getDiaries(): List<Diary> {
        val seeder = MoodSeeder()
        val realm: Realm = seeder.realm
        val query = realm.where(Diary::class.java)
        query.sort(seeder.sortFields, seeder.sortOrders)
        return realm.copyFromRealm(query.findAll())
    }
}
