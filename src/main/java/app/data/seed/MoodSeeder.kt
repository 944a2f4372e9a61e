/*
 * Fills the Realm database with ten default moods on first use and reads search history back. Each
 * MoodSeeder opens its own Realm from the app's shared configuration when it is constructed, and
 * callers close it with closeRealm. seedMoods returns early when any Mood already exists.
 * Otherwise it builds ten Mood objects whose icons are asset images encoded as Base64 strings,
 * inserts them one transaction per item, and then closes the Realm. loadHistory copies History
 * rows out of the Realm, so it must run before the Realm is closed.
 */
package app.data.seed

import android.content.Context

import app.ads3.AppUtils

import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.base.GlobalApp
import com.lorneza.dinotelites.model.History
import com.lorneza.dinotelites.model.Mood

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort

class MoodSeeder {
    /**
     * The !! throws if the app's Realm configuration has not been set before this class is
     * constructed.
     */
    var configuration: RealmConfiguration = GlobalApp.instance.mRealmConfiguration!!

    /**
     * Opened at construction, so every new MoodSeeder holds an open Realm until closeRealm runs.
     */
    var realm: Realm = Realm.getInstance(configuration)

    /**
     * Paired by index with sortOrders: newest created first, then newest updated on ties. Both
     * arrays must keep the same length.
     */
    val sortFields = arrayOf("createdTime", "updatedTime")
    val sortOrders = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

    fun closeRealm() {
        // Checks isClosed, so repeated calls skip the close.
        if (realm.isClosed.not()) realm.close()
    }

    fun seedMoods(context: Context) {
        val moods = realm.where(Mood::class.java).findAll()

        // Even one existing mood skips seeding entirely, and this early return leaves the Realm
        // open.
        val size = moods.size

        // already have data
        if (size > 0) return

        val exampleData = arrayListOf<Mood>()

        // load mood icons from assets
        val smileIS = context.assets.open("moods/Mood_33.png")
        // Assets are opened before the try block, so a missing image propagates an IOException to
        // the caller and nothing is inserted.
        val smileString = AppUtils.encodeImageToBase64(smileIS)
        val smile = Mood(
                icon = smileString,
                name = context.getString(R.string.name_mood_smile)
        )
        exampleData.add(smile)

        val goodIS = context.assets.open("moods/Mood_6.png")
        val goodString = AppUtils.encodeImageToBase64(goodIS)
        val good = Mood(
                icon = goodString,
                name = context.getString(R.string.name_mood_happy)
        )
        exampleData.add(good)

        val inloveIS = context.assets.open("moods/Mood_16.png")
        val inloveString = AppUtils.encodeImageToBase64(inloveIS)
        val inlove = Mood(
                icon = inloveString,
                name = context.getString(R.string.name_mood_inlove)
        )
        exampleData.add(inlove)

        val coolIS = context.assets.open("moods/Mood_12.png")
        val coolString = AppUtils.encodeImageToBase64(coolIS)
        val cool = Mood(
                icon = coolString,
                name = context.getString(R.string.name_mood_cool)
        )
        exampleData.add(cool)

        val amazedIS = context.assets.open("moods/Mood_19.png")
        val amazedString = AppUtils.encodeImageToBase64(amazedIS)
        val amazed = Mood(
                icon = amazedString,
                name = context.getString(R.string.name_mood_amazed)
        )
        exampleData.add(amazed)

        val sickIS = context.assets.open("moods/Mood_24.png")
        val sickString = AppUtils.encodeImageToBase64(sickIS)
        val sick = Mood(
                icon = sickString,
                name = context.getString(R.string.name_mood_sick)
        )
        exampleData.add(sick)

        val unamusedIS = context.assets.open("moods/Mood_34.png")
        val unamusedString = AppUtils.encodeImageToBase64(unamusedIS)
        val unamused = Mood(
                icon = unamusedString,
                name = context.getString(R.string.name_mood_unamused)
        )
        exampleData.add(unamused)

        val wearyIS = context.assets.open("moods/Mood_29.png")
        val wearyString = AppUtils.encodeImageToBase64(wearyIS)
        val weary = Mood(
                icon = wearyString,
                name = context.getString(R.string.name_mood_weary)
        )
        exampleData.add(weary)

        val angryIS = context.assets.open("moods/Mood_11.png")
        val angryString = AppUtils.encodeImageToBase64(angryIS)
        val angry = Mood(
                icon = angryString,
                name = context.getString(R.string.name_mood_angry)
        )
        exampleData.add(angry)

        val sadIS = context.assets.open("moods/Mood_13.png")
        val sadString = AppUtils.encodeImageToBase64(sadIS)
        val sad = Mood(
                icon = sadString,
                name = context.getString(R.string.name_mood_sad)
        )
        exampleData.add(sad)

        try {
            for (index in 0 until exampleData.size) {
                // One transaction per mood, built from the list and an index. If an insert throws,
                // earlier moods stay committed, the rest are skipped, and the exception is only
                // printed.
                realm.executeTransaction(MoodInsertTransaction(this, exampleData, index))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so this seeder's Realm cannot be queried again
            // after seeding.
            closeRealm()
        }
    }

    fun loadHistory(): List<History> {
        // copyFromRealm detaches the rows so the list outlives closeRealm; the most recent
        // searches come first.
        return realm.copyFromRealm(
                realm.where(History::class.java).sort("createdTime", Sort.DESCENDING).findAll()
        )
    }
}
