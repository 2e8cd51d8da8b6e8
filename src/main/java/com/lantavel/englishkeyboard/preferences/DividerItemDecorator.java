/*
 * Draws a drawable as a horizontal divider under each visible RecyclerView row except the last.
 * Each divider is inset 16 px from the list's side padding and sits 8 px below the row's bottom
 * margin.
 */
package com.Lantavel.englishkeyboard.preferences;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public DividerItemDecorator(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The 16 and 8 are raw pixels, not dp, so they look smaller on denser screens.
        int dividerLeft = parent.getPaddingLeft() + 16;
        int dividerRight = parent.getWidth() - parent.getPaddingRight() - 16;

        int childCount = parent.getChildCount();
        // Stopping at childCount - 2 leaves the last visible row without a divider: 5 rows draw 4
        // dividers, and 0 or 1 rows draw none.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int dividerTop = child.getBottom() + params.bottomMargin + 8;
            // The thickness is the drawable's intrinsic height, so the drawable needs a positive
            // one.
            int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();

            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            mDivider.draw(c);
        }


    }
}
