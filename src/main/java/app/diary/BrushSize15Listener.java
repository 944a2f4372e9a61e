/*
 * Popup option handler that sets the brush size on the paint screen's drawing canvas to 15 and
 * then closes the size popup.
 */
package app.diary;

import android.view.View;
import android.widget.PopupWindow;

import com.lorneza.dinotelites.ui.custom_view.DrawingCanvas;

import app.databinding.FragmentPaintBinding;

public final class BrushSize15Listener implements View.OnClickListener {

    public final PaintFragment host;
    public final PopupWindow popupWindow;

    public BrushSize15Listener(PaintFragment host, PopupWindow popupWindow) {
        this.host = host;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The cast expects the host's binding to be a FragmentPaintBinding and throws
        // ClassCastException otherwise.
        DrawingCanvas canvas = ((FragmentPaintBinding) this.host.getBinding()).drawingCanvas;
        canvas.updatePaint(15.0F);
        // Dismissal comes after updatePaint, so if the cast or the update throws, the popup stays
        // open.
        this.popupWindow.dismiss();
    }

}
