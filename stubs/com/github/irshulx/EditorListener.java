// Stand-in for the rich-text editor library (com.github.irshulx): callbacks of the editor (fork with the image view).
package com.github.irshulx;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Map;

public interface EditorListener {
    void onTextChanged(EditText editText, Editable text);

    View onRenderMacro(String name, Map<String, Object> props, int index);

    /** An image was inserted: the host stores it and answers with Editor.onImageUploadComplete(url, uuid). */
    void onUpload(Bitmap image, String uuid, ImageView imageView);

    void onEditorClick();
}
