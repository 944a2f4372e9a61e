/*
 * Base for animated loading indicators drawn as a Drawable. A subclass builds its animators and
 * their update listeners in createAnimators, and paints in drawContent with a shared paint that is
 * white, filled and anti-aliased. start builds the animators once, attaches each listener kept in
 * the listeners map and starts the animators. stop detaches all listeners and ends the animators,
 * so a later start attaches the listeners again from the map.
 */
package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class LoadingDrawable extends Drawable implements Animatable {
    /**
     * A shared placeholder, so bounds is never null before the first onBoundsChange.
     */
    public static final Rect emptyBounds = new Rect();
    public ArrayList<ValueAnimator> animators;
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<>();
    public Paint paint;
    public boolean started;
    public int alpha = 255;
    public Rect bounds = emptyBounds;

    public LoadingDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawContent(Canvas canvas, Paint paint);

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas, paint);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        // There are no animators before the first start, so the drawable reports itself as
        // stopped.
        if (animators == null) {
            return false;
        }
        // only the first animator is checked
        Iterator<ValueAnimator> it = animators.iterator();
        if (it.hasNext()) {
            return it.next().isRunning();
        }
        return false;
    }

    @Override
    public void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        // A copy is stored rather than the passed Rect, so later changes to the caller's Rect do
        // not move the drawing.
        Rect newBounds = new Rect(r.left, r.top, r.right, r.bottom);
        bounds = newBounds;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public void start() {
        if (!started) {
            animators = createAnimators();
            // If createAnimators returns null, started is still set, so no later start tries again
            // and the drawable stays idle.
            started = true;
        }
        if (animators != null) {
            Iterator<ValueAnimator> it = animators.iterator();
            // animators already running: nothing to do
            if (!(it.hasNext() ? it.next().isStarted() : false)) {
                for (int i = 0; i < animators.size(); i++) {
                    ValueAnimator animation = animators.get(i);
                    // Listeners come from the map rather than staying attached, because stop
                    // removes every update listener.
                    ValueAnimator.AnimatorUpdateListener updateListener = listeners.get(animation);
                    if (updateListener != null) {
                        animation.addUpdateListener(updateListener);
                    }
                    animation.start();
                }
                invalidateSelf();
            }
        }
    }

    @Override
    public void stop() {
        if (animators != null) {
            Iterator<ValueAnimator> it = animators.iterator();
            while (it.hasNext()) {
                ValueAnimator animator = it.next();
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    // Listeners are removed before end, so the final jump to the end value reaches
                    // no listener and the drawn state stays where it was.
                    animator.end();
                }
            }
        }
    }
}
