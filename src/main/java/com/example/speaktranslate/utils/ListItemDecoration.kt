/*
 * Draws a divider drawable under each child of a RecyclerView, inset from both sides. The drawable
 * is picked once in init, from the given resource or else from the theme's listDivider attribute,
 * and onDraw then places it for every attached child on each draw pass.
 */
package com.example.speaktranslate.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ListItemDecoration
constructor(val context: Context, resId: Int?) : RecyclerView.ItemDecoration() {
    private val ATTRS = intArrayOf(android.R.attr.listDivider)
    private val MARGIN_TOP = 8
    private val MARGIN_HORIZONTAL = 24
    // 72 px of inset per side; with no padding and a 1080 px wide list, the divider runs from x 72
    // to x 1008.
    private val dividerWidthOffset = MARGIN_HORIZONTAL * 3
    val paint = Paint()
    private var divider: Drawable

    init {
        paint.color = Color.TRANSPARENT
        if (resId == null) {
            val styledAttributes = context.obtainStyledAttributes(ATTRS)
            divider = styledAttributes.getDrawable(0)!!
            styledAttributes.recycle()
        } else {
            divider = ContextCompat.getDrawable(context, resId)!!
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + dividerWidthOffset
        val right = parent.width - parent.paddingRight - dividerWidthOffset
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts 8 px below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin + MARGIN_TOP
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
