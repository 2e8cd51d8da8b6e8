/*
 * Stand-in for DotProgressBar (com.github.silvestrpredko:dot-progress-bar, not served by the
 * registries): a row of dots in which one dot, in the start colour, moves along while shown.
 */
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DotProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor = Color.BLACK;
    private int dotAmount = 3;
    private int direction = 1;
    private int active;

    public DotProgressBar(Context context) {
        super(context);
    }

    public void changeStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void changeDotAmount(int amount) {
        dotAmount = Math.max(1, amount);
        invalidate();
    }

    /** A negative direction moves the active dot from right to left. */
    public void changeAnimationDirection(int direction) {
        this.direction = direction < 0 ? -1 : 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) dotAmount;
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < dotAmount; i++) {
            paint.setColor(i == active ? startColor : Color.LTGRAY);
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
        if (getVisibility() == VISIBLE) {
            active = (active + direction + dotAmount) % dotAmount;
            postInvalidateDelayed(150);
        }
    }
}
