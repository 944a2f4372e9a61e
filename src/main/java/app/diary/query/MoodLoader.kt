package app.diary.query

import app.data.seed.MoodSeeder
import com.lorneza.dinotelites.model.Mood
import f.b.a0
import f.b.h0
import f.b.m0
import f.b.x0.d_2
import io.realm.internal.ObservableCollection
import io.realm.internal.OsResults
import io.realm.internal.OsSharedRealm
import io.realm.internal.Table
import io.realm.internal.TableQuery
import io.realm.internal.core.DescriptorOrdering

class MoodLoader {
    var moods: List<Mood>

    /**
     * Moods are loaded once at construction, and this list is never refreshed afterwards.
     */
    init {
        val seeder = MoodSeeder()
        seeder.realm.L()
        val realm: a0 = seeder.realm
        realm.d()
        // An empty DescriptorOrdering means no sort or distinct is applied to the results.
        val ordering = DescriptorOrdering()
        // Unfiltered, unsorted query over the mood table
        val query: TableQuery? = if (!h0::class.java.isAssignableFrom(Mood::class.java)) {
            null
        } else {
            val table: Table = realm.x.e(Mood::class.java).c
            val nativeWhere = table.nativeWhere(table.o)
            TableQuery(table.p, table, nativeWhere)
        }
        realm.d()
        realm.b()
        val sharedRealm: OsSharedRealm = realm.s
        // query is null when Mood is not assignable to h0, and this throws NullPointerException.
        query!!.a()
        val nativeResults = OsResults.nativeCreateResults(sharedRealm.nativePtr, query.p, ordering.o)
        val osResults = OsResults(sharedRealm, query.o, nativeResults)
        val results = m0(realm, osResults, Mood::class.java)
        // Evaluate the results once and mark them as loaded
        results.o.d()
        val loadedResults = results.r
        if (!loadedResults.s) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.o, false)
            val callback = d_2()
            if (!loadedResults.s) {
                loadedResults.s = true
                loadedResults.u.b(ObservableCollection.a(callback))
            }
        }
        // The list is taken after the results are marked as loaded.
        moods = realm.b0(results)
    }
}
