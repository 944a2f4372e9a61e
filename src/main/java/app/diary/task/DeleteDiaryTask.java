/*
 * Realm transaction that deletes one diary by id. It looks the diary up in the list held by a
 * LiveData, removes each of its image files and the matching ImageDiary records, then removes all
 * Diary rows with that id and shows a success toast. The lookup only serves the image cleanup; the
 * Diary rows are deleted by id alone.
 */
package app.diary.task;

import android.util.Log;
import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.ImageDiary;

import androidx.lifecycle.LiveData;

import ads.facebook.AppUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Case;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmQuery;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Deletes a diary together with its image files and image records.
 */
public final class DeleteDiaryTask implements Realm.Transaction {
    public final LiveData<? extends List<Diary>> results;
    public final long diaryId;

    public DeleteDiaryTask(LiveData<? extends List<Diary>> results, long diaryId) {
        this.results = results;
        this.diaryId = diaryId;
    }

    @Override
    public final void execute(Realm realm) {
        List<Diary> list = (List<Diary>) results.getValue();
        Diary diaryItem = null;
        if (list != null) {
            Iterator<Diary> it = list.iterator();
            // A null list skips the search, but a non-null list without a diary of this id throws
            // NoSuchElementException, which ends the transaction before anything is deleted.
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Diary next = it.next();
                if (next.getId() == diaryId) {
                    diaryItem = next;
                    break;
                }
            }
        }
        if (diaryItem != null) {
            RealmList<ImageDiary> listImage = diaryItem.getListImage();

            if (listImage != null) {
                // size holds the last index, so the loop covers every image; an empty list runs no
                // iteration.
                for (int i = 0, size = listImage.size() - 1; i <= size; i++) {
                    ImageDiary image = listImage.get(i);
                    Intrinsics.checkNotNull(image);
                    File file = new File(image.getUrl());
                    // A missing file is skipped; the log records whether delete succeeded.
                    if (file.exists()) {
                        Log.d("REMOVE", "remove file ok " + file.delete());
                    }
                    RealmQuery query = realm.where(ImageDiary.class);
                    query.equalTo("url", image.getUrl(), Case.SENSITIVE);
                    ImageDiary imageDiary = (ImageDiary) query.findFirst();
                    if (imageDiary != null) {
                        imageDiary.deleteFromRealm();
                    }
                }
            }

        }
        RealmQuery query = realm.where(Diary.class);
        // This runs even when the list was null and no diary was found, so matching rows are still
        // removed.
        query.equalTo("id", diaryId);
        query.findAll().deleteAllFromRealm();
        AppUtils.showToastRes(R.string.toast_delete_success);
    }
}
