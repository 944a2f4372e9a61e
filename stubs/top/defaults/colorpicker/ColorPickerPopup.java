// Stand-in for the colour picker library (top.defaults.colorpicker): a dialog of colour swatches that hands the picked one to its observer.
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

public class ColorPickerPopup {
    private static final int[] COLORS = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50,
            Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA};

    private final Builder builder;

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    /** Shows the swatches (the initial colour first); a tap picks that colour and closes the dialog. */
    public void show(View anchor, ColorPickerObserver observer) {
        Context context = builder.context;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        // The dialog title takes okTitle and there is no OK button, because a tap on a swatch
        // picks at once; in the real library okTitle is the text of the OK button that confirms
        // the pick.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(builder.okTitle)
                .setView(grid)
                .setNegativeButton(builder.cancelTitle, null)
                .create();
        int[] colors = new int[COLORS.length + 1];
        colors[0] = builder.initialColor;
        System.arraycopy(COLORS, 0, colors, 1, COLORS.length);
        for (int color : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatch.setOnClickListener(v -> {
                dialog.dismiss();
                observer.onColorPicked(color);
            });
            grid.addView(swatch, params);
        }
        dialog.show();
    }

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.RED;
        private String okTitle = "Choose";
        private String cancelTitle = "Cancel";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        /**
         * The argument is ignored in this stub; in the real library it shows or hides the
         * brightness slider.
         */
        public Builder enableBrightness(boolean enable) {
            return this;
        }

        /**
         * The argument is ignored in this stub; in the real library it shows or hides the alpha
         * slider.
         */
        public Builder enableAlpha(boolean enable) {
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            return this;
        }

        public Builder showValue(boolean show) {
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
