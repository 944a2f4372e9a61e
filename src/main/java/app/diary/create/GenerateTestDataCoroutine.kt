/*
 * Generates test diaries from the number typed in edtDiary. It loads every Mood from a MoodSeeder
 * realm and queues one async CreateDiaryTransaction per index, all sharing one timestamp, mood
 * list and result set. It then posts ValueHolder(2) on the event bus, and toasts report the
 * elapsed time.
 */
package app.diary.create

import ads.facebook.AppUtils
import app.data.seed.MoodSeeder
import app.model.ValueHolder
import com.lorneza.dinotelites.model.Mood
import io.realm.Realm
import io.realm.RealmResults
import org.greenrobot.eventbus.EventBus

suspend fun DebugDataFragment.generateTestData() {
    val timeStart = System.currentTimeMillis()
    AppUtils.showToast("Gennn .......")

    // Blank or non-numeric input only shows a hint; nothing is written.
    if (binding.edtDiary.text.toString().toIntOrNull() == null) {
        AppUtils.showToast("plz input size diary")
    } else {
        val mWriteRealm: Realm = MoodSeeder().realm
        val mMoods: RealmResults<Mood> = mWriteRealm.where(Mood::class.java).findAll()
        mMoods.load()
        val moodList = ArrayList<Mood>()
        val now = System.currentTimeMillis()
        // toInt cannot fail here, since the same text already passed toIntOrNull; a negative count
        // gives an empty range and writes nothing.
        val count = binding.edtDiary.text.toString().toInt()
        // One transaction per generated diary, indices 0 until count
        for (index in 0 until count) {
            mWriteRealm.executeTransactionAsync(CreateDiaryTransaction(now, index, moodList, mMoods))
        }
        EventBus.getDefault().post(ValueHolder(2))
    }

    val timeEnd = System.currentTimeMillis()
    AppUtils.showToast("gen success with time = ${(timeEnd - timeStart)}")
}
