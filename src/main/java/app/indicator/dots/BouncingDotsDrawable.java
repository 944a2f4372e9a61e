/*
 * Draws a loading indicator of three filled dots in a row, each pulsing in size. Each dot has its
 * own looping animator that writes that dot's scale and redraws. The animators' start delays are
 * staggered, so the pulse runs from left to right.
 */
package app.indicator.dots;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.indicator.LoadingDrawable;

import java.util.ArrayList;

public class BouncingDotsDrawable extends LoadingDrawable {
    public float[] scales = {1.0f, 1.0f, 1.0f};

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // The scale goes from full size to 30% and back in 750 ms, and a repeat count of -1
            // loops it forever.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(new float[]{1.0f, 0.3f, 1.0f});
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    BouncingDotsDrawable.this.scales[index] = ((Float) animation.getAnimatedValue()).floatValue();
                    BouncingDotsDrawable.this.invalidateSelf();
                }
            };
            // The listener is kept in the map instead of being attached here, so the base start
            // can attach it each time.
            listeners.put(scaleAnim, updateListener);
            animators.add(scaleAnim);
        }
        return animators;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        float offset = 4.0f;
        // For 100 by 100 bounds, radius is (100 - 8) / 6 ≈ 15.33 and cX is 50 - 34.67 ≈ 15.33, so
        // the dots sit at x ≈ 15.33, 50 and 84.67 and span 0 to 100.
        float radius = (Math.min(bounds.width(), bounds.height()) - (offset * 2.0f)) / 6.0f;
        int width = bounds.width() / 2;
        // x of the first dot, so that the three dots are centred
        float cX = width - (radius * 2.0f + offset);
        float cY = bounds.height() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(i * offset + (radius * 2.0f * i + cX), cY);
            canvas.scale(this.scales[i], this.scales[i]);
            canvas.drawCircle(0.0f, 0.0f, radius, paint);
            canvas.restore();
        }
    }
}
