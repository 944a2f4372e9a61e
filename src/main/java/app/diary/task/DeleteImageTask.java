/*
 * Realm transaction that removes a diary chosen by id from the diaries an adapter holds, together
 * with the files behind its images and their ImageDiary records. It then deletes every Diary row
 * with that id and ends with a success toast.
 */
package app.diary.task;

import android.util.Log;
import com.firemobile.writediary.notes.lite.R;
import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.ImageDiary;

import ads.facebook.AppUtils;
import app.ui.adapter.DiaryAdapter;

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
public final class DeleteImageTask implements Realm.Transaction {
    public final DiaryAdapter owner;
    public final long diaryId;

    public DeleteImageTask(DiaryAdapter owner, long diaryId) {
        this.owner = owner;
        this.diaryId = diaryId;
    }

    @Override
    public final void execute(Realm realm) {
        List<Diary> list = owner.getDiaries();
        Diary diaryItem = null;
        if (list != null) {
            Iterator<Diary> it = list.iterator();
            // If the adapter returns a list with no diary of this id, NoSuchElementException is
            // thrown and nothing is deleted; a null list skips straight to the row deletion.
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
                for (int i = 0, size = listImage.size() - 1; i <= size; i++) {
                    ImageDiary image = listImage.get(i);
                    Intrinsics.checkNotNull(image);
                    File file = new File(image.getUrl());
                    if (file.exists()) {
                        // Files that no longer exist are skipped; the log line shows the result of
                        // delete.
                        Log.d("REMOVE", "remove file ok " + file.delete());
                    }
                    RealmQuery query = realm.where(ImageDiary.class);
                    // The url match is case-sensitive, and only the first matching ImageDiary per
                    // image is deleted.
                    query.equalTo("url", image.getUrl(), Case.SENSITIVE);
                    ImageDiary imageDiary = (ImageDiary) query.findFirst();
                    if (imageDiary != null) {
                        imageDiary.deleteFromRealm();
                    }
                }
            }

        }
        RealmQuery query = realm.where(Diary.class);
        query.equalTo("id", diaryId);
        // deleteAllFromRealm removes every Diary row with this id, whether or not one was found in
        // the adapter list.
        query.findAll().deleteAllFromRealm();
        AppUtils.showToastRes(R.string.toast_delete_success);
    }


}
