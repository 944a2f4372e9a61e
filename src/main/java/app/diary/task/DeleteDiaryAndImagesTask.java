/*
 * Realm transaction that deletes the diary currently held by the owner's LiveData. It first
 * removes each attached image file on disk and its ImageDiary record, then every Diary row with
 * that diary's id, and finally shows a success toast.
 */
package app.diary.task;

import android.util.Log;
import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.ImageDiary;

import ads.facebook.AppUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Case;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmQuery;

import java.io.File;

public final class DeleteDiaryAndImagesTask implements Realm.Transaction {
    public final WriteDiaryViewModel owner;

    public DeleteDiaryAndImagesTask(WriteDiaryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(Realm realm) {
        Diary it = owner.diaryLiveData.getValue();
        if (it != null) {
            RealmList<ImageDiary> listImage = it.getListImage();
            if (listImage != null) {
                // size holds the last index, so with an empty list it is -1 and the loop body
                // never runs.
                for (int i = 0, size = listImage.size() - 1; i <= size; i++) {
                    ImageDiary image = listImage.get(i);
                    Intrinsics.checkNotNull(image);
                    File file = new File(image.getUrl());
                    if (file.exists()) {
                        Log.d("REMOVE", "remove file ok " + file.delete());
                    }
                    RealmQuery query = realm.where(ImageDiary.class);
                    // For each image, only the first record whose url matches exactly, case
                    // included, is deleted.
                    query.equalTo("url", image.getUrl(), Case.SENSITIVE);
                    ImageDiary imageDiary = (ImageDiary) query.findFirst();
                    if (imageDiary != null) {
                        imageDiary.deleteFromRealm();
                    }
                }
            }
        }
        RealmQuery query = realm.where(Diary.class);
        Diary current = owner.diaryLiveData.getValue();
        // A null diary skips the image cleanup above but stops here with an exception before any
        // Diary row is removed.
        Intrinsics.checkNotNull(current);
        query.equalTo("id", current.getId());
        query.findAll().deleteAllFromRealm();
        AppUtils.showToastRes(R.string.toast_delete_success);
    }
}
