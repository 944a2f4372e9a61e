// Stand-in for the AigeStudio WheelPicker view (not served): a vertical wheel of items, one selected; a drag moves it.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the selected item in black with up to two grey neighbours on each side, and a drag moves
 * the selection one item per two text heights, rounded: a 100 px drag down with 36 px items moves
 * it three items toward the start. There is no fling and no selection listener.
 */
public class WheelPicker extends View {
    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) data.addAll(list);
        position = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    /** Selects an item; positions out of range are clamped. The stand-in never animates. */
    public void setSelectedItemPosition(int pos, boolean animated) {
        position = data.isEmpty() ? 0 : Math.max(0, Math.min(pos, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return position;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (paint.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(w, resolveSize((int) (itemHeight() * 5), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downPosition = position;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            setSelectedItemPosition(downPosition - Math.round((event.getY() - downY) / itemHeight()), false);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = position - 2; i <= position + 2; i++) {
            if (i < 0 || i >= data.size()) continue;
            paint.setColor(i == position ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, cy + (i - position) * itemHeight() + paint.getTextSize() / 3, paint);
        }
    }
}
