/*
 * Keeps typed references to the paint screen's views: five image buttons, the custom drawing
 * canvas, the ad container and the toolbar. The constructor stores each argument in the field of
 * the same name, after the base binding registers the root view. All fields are final and marked
 * non-null, so callers reach the views directly and never reassign them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorneza.dinotelites.ui.custom_view.DrawingCanvas;

public abstract class FragmentPaintBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnColorBackground;

    @NonNull
    public final ImageButton btnColorPen;

    @NonNull
    public final ImageButton btnDeleteCanvas;

    @NonNull
    public final ImageButton btnDrawPen;

    @NonNull
    public final ImageButton btnUndo;

    /**
     * Typed as the app's own DrawingCanvas class, so its drawing methods are available without a
     * cast.
     */
    @NonNull
    public final DrawingCanvas drawingCanvas;

    @NonNull
    public final LinearLayout layoutAds;

    /**
     * A plain View, so reaching the toolbar's children needs a cast or a lookup inside it.
     */
    @NonNull
    public final View layoutToolbar;

    public FragmentPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageButton btnColorBackground, ImageButton btnColorPen,
                                     ImageButton btnDeleteCanvas, ImageButton btnDrawPen,
                                     ImageButton btnUndo, DrawingCanvas drawingCanvas,
                                     LinearLayout layoutAds, View layoutToolbar) {
        // Must run before any assignment; it registers the root view and the observed field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnColorBackground = btnColorBackground;
        this.btnColorPen = btnColorPen;
        this.btnDeleteCanvas = btnDeleteCanvas;
        this.btnDrawPen = btnDrawPen;
        this.btnUndo = btnUndo;
        this.drawingCanvas = drawingCanvas;
        this.layoutAds = layoutAds;
        this.layoutToolbar = layoutToolbar;
    }

}
