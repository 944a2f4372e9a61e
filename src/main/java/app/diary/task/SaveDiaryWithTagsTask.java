/*
 * Realm transaction that saves the diary being edited. It builds Tag and ImageDiary lists, derives
 * a plain-text description from the HTML body, assigns an id to a new diary, writes the diary,
 * then deletes the files and records of the paths in tempImagePaths. It reads and changes the
 * owner's imageUrls and marks the owner dirty when done.
 */
package app.diary.task;

import android.util.Log;
import android.os.Build;
import android.text.Html;

import app.model.EditRequest;

import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.ImageDiary;
import com.lorneza.dinotelites.model.Tag;

import io.realm.Realm;
import io.realm.RealmList;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmQuery;
import io.realm.Case;

import java.io.File;
import java.util.List;

/**
 * Saves the edited diary with its tags and images, and removes the images that were dropped.
 */
public final class SaveDiaryWithTagsTask implements Realm.Transaction {
    public final List tags;
    public final WriteDiaryViewModel owner;
    public final String html;

    public SaveDiaryWithTagsTask(List tags, WriteDiaryViewModel owner, String html) {
        this.tags = tags;
        this.owner = owner;
        this.html = html;
    }

    @Override
    public final void execute(Realm realm) {
        List<EditRequest> tags = this.tags;
        RealmList<Tag> listTag = new RealmList<Tag>();

        for (int i = 0, size = tags.size() - 1; i <= size; i++) {

            // Tags with empty text are left out; each kept tag is created with 0 as its second
            // value.
            if (tags.get(i).getText().length() > 0)
                listTag.add(new Tag(tags.get(i).getText(), 0));
        }
        if (listTag.size() != 0)
            realm.insertOrUpdate(listTag);
        // New image paths join imageUrls, then the paths in tempImagePaths are taken back out, so
        // the saved list holds only kept images; for example urls [a], unsaved [b], temp [a] give
        // [b].
        for (int i = 0, size = owner.unsavedImagePaths.size() - 1; i <= size; i++) {
            owner.imageUrls.add(owner.unsavedImagePaths.get(i));
        }
        for (int i = 0, size = owner.tempImagePaths.size() - 1; i <= size; i++) {
            if (owner.imageUrls.contains(owner.tempImagePaths.get(i))) {

                owner.imageUrls.remove(owner.tempImagePaths.get(i));
            }
        }

        RealmList<ImageDiary> listImage = new RealmList<ImageDiary>();
        for (int i = 0, size = owner.imageUrls.size() - 1; i <= size; i++) {

            if (owner.imageUrls.get(i).length() > 0)
                listImage.add(new ImageDiary(owner.imageUrls.get(i)));
        }
        if (listImage.size() != 0)
            realm.insertOrUpdate(listImage);

        CharSequence text;

        // FROM_HTML_MODE_LEGACY exists from API 24; older versions use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            text = Html.fromHtml(html).toString();
        }

        long id = owner.diaryId;

        // a new diary gets the next free id
        if (id == 0L) {
            // With no Diary rows max returns null and the id becomes 1; with a largest id of 12 it
            // becomes 13.
            Number maxId = realm.where(Diary.class).max("id");

            if (maxId != null) {

                id = 1 + maxId.longValue();


            } else
                id = 1L;
        }

        Diary diary = owner.diaryLiveData.getValue();
        Intrinsics.checkNotNull(diary);

        diary.setId(id);
        diary.setBody(html);
        // A description longer than 100 characters keeps its first 99; for 150 characters, 99
        // remain.
        if (text.length() > 100)
            text = ((String) text).substring(0, 99);


        diary.setDescribe((String) text);
        diary.setUpdatedTime(System.currentTimeMillis());
        diary.setListTag(listTag);
        diary.setListImage(listImage);

        realm.copyToRealmOrUpdate(diary);
        // Runs after the diary is written, deleting each dropped image from disk and every
        // ImageDiary row with that exact url.
        for (int i = 0, size = owner.tempImagePaths.size() - 1; i <= size; i++) {


            File file = new File(owner.tempImagePaths.get(i));

            if (file.exists()) {
                Log.d("REMOVE", "remove file ok " + file.delete());
            }

            RealmQuery query = realm.where(ImageDiary.class);
            query.equalTo("url", owner.tempImagePaths.get(i), Case.SENSITIVE);
            query.findAll().deleteAllFromRealm();

        }


        owner.isDirty = true;

    }
}
