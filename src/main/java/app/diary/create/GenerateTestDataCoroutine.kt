package app.diary.create

import ads.facebook.AppUtils
import app.data.seed.MoodSeeder
import app.model.ValueHolder
import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.model.Mood
import io.realm.Realm
import io.realm.RealmResults

suspend fun DebugDataFragment.generateTestData() {
    val timeStart = System.currentTimeMillis()
    AppUtils.showToast("Gennn .......")

    // Blank input only shows a hint; nothing is written.
    if (binding.edtDiary.text.isNullOrBlank()) {
        AppUtils.showToast("plz input size diary")
    } else {
        val mWriteRealm: Realm = MoodSeeder().realm
        val mMoods: RealmResults<Mood> = mWriteRealm.where(Mood::class.java).findAll()
        mMoods.load()
        val moodList = ArrayList<Mood>()
        val now = System.currentTimeMillis()
        // The input must parse as an Int, or toInt throws NumberFormatException.
        val count = binding.edtDiary.text.toString().toInt()
        // One transaction per generated diary, indices 0..count inclusive
        for (index in 0..count) {
            // Each transaction is async, so the elapsed time shown below excludes its execution.
            mWriteRealm.executeTransactionAsync(CreateDiaryTransaction(now, index, moodList, mMoods))
        }
        n.a.a.c_2.b().f(ValueHolder(2))
    }

    val timeEnd = System.currentTimeMillis()
    AppUtils.showToast("gen success with time = ${(timeEnd - timeStart)}")
}

class CreateDiaryTransaction(
    val now: Long,
    val index: Int,
    val moodList: ArrayList<Mood>,
    val mMoods: RealmResults<Mood>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // The key joins index and the shared timestamp; index 3 at now 1000 gives "3.1000", unique
        // within one run.
        val diary: Diary = realm.createObject(Diary::class.java, "$index.$now")
        realm.copyToRealmOrUpdate(diary)
    }
}
