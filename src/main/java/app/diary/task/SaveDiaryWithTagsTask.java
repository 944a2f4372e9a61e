package app.diary.task;

import android.os.Build;
import android.text.Html;

import app.model.EditRequest;

import com.lorneza.dinotelites.model.Diary;
import com.lorneza.dinotelites.model.ImageDiary;
import com.lorneza.dinotelites.model.Tag;

import f.b.a0;
import f.b.f0;

import h.i.b.j_2;

import io.realm.RealmQuery;

import java.io.File;
import java.util.List;

/**
 * Saves the edited diary with its tags and images, and removes the images that were dropped.
 */
public final class SaveDiaryWithTagsTask implements a0.a {
    public final List tags;
    public final DiaryDetailViewModel owner;
    public final String html;

    public SaveDiaryWithTagsTask(List tags, DiaryDetailViewModel owner, String html) {
        this.tags = tags;
        this.owner = owner;
        this.html = html;
    }

    @Override
    public final void a(a0 realm) {
        List<EditRequest> tags = this.tags;
        DiaryDetailViewModel owner = this.owner;
        String html = this.html;
        f0<Tag> listTag = new f0<Tag>();

        for (int i = 0, size = tags.size() - 1; i <= size; i++) {

            // Tags with empty text are dropped.
            if (tags.get(i).text.length() > 0)
                listTag.add(new Tag(tags.get(i).text, 0, 2, null));
        }
        // Nothing is inserted when every tag was empty.
        if (listTag.size() != 0)
            realm.n0(listTag);
        // Newly added image paths join the kept list before the dropped ones are taken out.
        for (int i = 0, size = owner.unsavedImagePaths.size() - 1; i <= size; i++) {
            owner.imageUrls.add(owner.unsavedImagePaths.get(i));
        }
        for (int i = 0, size = owner.tempImagePaths.size() - 1; i <= size; i++) {
            // Each dropped path removes only its first occurrence, so a path listed twice keeps
            // one copy.
            if (owner.imageUrls.contains(owner.tempImagePaths.get(i))) {

                owner.imageUrls.remove(owner.tempImagePaths.get(i));
            }
        }

        f0<ImageDiary> listImage = new f0<ImageDiary>();
        for (int i = 0, size = owner.imageUrls.size() - 1; i <= size; i++) {

            // Empty urls never become image records.
            if (owner.imageUrls.get(i).length() > 0)
                listImage.add(new ImageDiary(owner.imageUrls.get(i)));
        }
        if (listImage.size() != 0)
            realm.n0(listImage);

        CharSequence text;
        String html2 = html;
        j_2.d(html2, "html");

        // From API 24 the legacy mode is passed explicitly; older versions only offer the
        // one-argument call.
        if (Build.VERSION.SDK_INT >= 24) {
            text = Html.fromHtml(html2, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            text = Html.fromHtml(html2).toString();
        }

        // An id of 0 marks a diary that has not been stored yet.
        long id2 = owner.diaryId;

        // a new diary gets the next free id
        if (id2 == 0L) {
            realm.d();
            Number it2 = new RealmQuery<>(realm, Diary.class).g("id");

            // With no stored diary the id starts at 1; otherwise it is one above the value read,
            // so 12 gives 13.
            if (it2 != null) {

                realm.d();
                Number o = new RealmQuery<>(realm, Diary.class).g("id");
                j_2.b(o);
                id2 = 1 + o.longValue();


            } else
                id2 = 1L;
        }

        Diary it = owner.diaryLiveData.e();
        j_2.b(it);

        it.setId(id2);
        it.setBody(html);
        // Text longer than 100 characters keeps only its first 99, so 150 characters become 99.
        if (text.length() > 100)
            text = ((String) text).substring(0, 99);


        it.setDescribe((String) text);
        it.setUpdatedTime(System.currentTimeMillis());
        it.setListTag(listTag);
        it.setListImage(listImage);

        Diary saved = owner.diaryLiveData.e();
        j_2.b(saved);
        realm.k0(saved);
        // This runs after the diary is saved, and its image list already leaves out every dropped
        // path.
        for (int i = 0, size = owner.tempImagePaths.size() - 1; i <= size; i++) {


            File file = new File(owner.tempImagePaths.get(i));

            j_2.d(file, "file");
            if (file.exists()) {
                e.b.b.a.a.C(file, "remove file ok ", "REMOVE");
            }

            RealmQuery query = e.b.b.a.a.J(realm, realm, ImageDiary.class);
            query.d("url", owner.tempImagePaths.get(i), f.b.f_2.SENSITIVE);
            query.e().b();

        }


        owner.isDirty = true;

    }
}
