/*
 * Image listener for the rich text editor that keeps a reference to the write diary fragment.
 */
package app.diary;

import com.github.irshulx.Editor;

public final class EditorImageListener implements Editor.ImageExtensions.ImageListener {

    public final WriteDiaryFragment fragment;

    public EditorImageListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

}
