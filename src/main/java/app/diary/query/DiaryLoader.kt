package app.diary.query

import app.data.seed.MoodSeeder
import com.lorneza.dinotelites.model.Diary
import e.b.b.a.MessageFormatter
import f.b.a0

class DiaryLoader {
    /**
     * Each call builds a new MoodSeeder and sorts diaries by its sortFields and sortOrders.
     */
    fun getDiaries(): List<Diary> {
        val seeder = MoodSeeder()
        seeder.realm.L()
        val realm: a0 = seeder.realm
        val query = MessageFormatter.J(realm, realm, Diary::class.java)
        query.i(seeder.sortFields, seeder.sortOrders)
        return realm.b0(query.e())
    }
}
