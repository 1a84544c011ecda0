/*
 * Replaces LinearLayoutManager's four visible-item lookups with one scan that compares each
 * child's on-screen position against its parent's visible rectangle. Each lookup calls
 * findVisibleChild with a direction and a fully-or-partly flag, then maps the found child to its
 * adapter position, or returns -1 when no child qualifies.
 */
package com.priratra.ontap.common.recyclerView

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemImprovedLayoutManager(context: Context? = null) : LinearLayoutManager(context) {
    override fun findFirstCompletelyVisibleItemPosition(): Int {
        return findVisibleChild(
            start = 0,
            end = childCount,
            completely = true,
        )?.let { getPosition(it) } ?: -1
    }

    override fun findFirstVisibleItemPosition(): Int {
        return findVisibleChild(
            start = 0,
            end = childCount,
            completely = false,
        )?.let { getPosition(it) } ?: -1
    }

    /**
     * Scans backwards from the last child index to -1, so with 3 children the indices tried are 2,
     * 1, 0.
     */
    override fun findLastCompletelyVisibleItemPosition(): Int {
        return findVisibleChild(
            start = childCount - 1,
            end = -1,
            completely = true,
        )?.let { getPosition(it) } ?: -1
    }

    override fun findLastVisibleItemPosition(): Int {
        return findVisibleChild(
            start = childCount - 1,
            end = -1,
            completely = false,
        )?.let { getPosition(it) } ?: -1
    }

    // Walks the children from start towards end (exclusive) and returns the first one that lies
    // on screen within the parent's visible bounds, fully if completely is set, else partly.
    fun findVisibleChild(start: Int, end: Int, completely: Boolean): View? {
        // The direction comes from the bounds: start 0, end 3 walks 0, 1, 2. When start equals
        // end, as with no children, no child is checked and null is returned.
        val step = if (end > start) 1 else -1
        var i = start
        while (i != end) {
            val view = getChildAt(i) ?: continue

            val itemLocation = IntArray(2)
            view.getLocationOnScreen(itemLocation)
            val parent = view.parent as View
            val bounds = Rect()
            parent.getGlobalVisibleRect(bounds)

            val isInBound =
                if (orientation == 0) {
                    if (completely) {
                        itemLocation[0] >= bounds.left && itemLocation[0] + view.width <= bounds.right
                    } else {
                        // Partly visible means the item's span overlaps the bounds, and an edge
                        // that exactly touches a bound also counts. With bounds 0 to 100, an item
                        // at -40 of width 50 spans -40 to 10, so it passes here but fails the
                        // complete test.
                        itemLocation[0] <= bounds.right && itemLocation[0] + view.width >= bounds.left
                    }
                } else {
                    if (completely) {
                        itemLocation[1] >= bounds.top && itemLocation[1] + view.height <= bounds.bottom
                    } else {
                        itemLocation[1] <= bounds.bottom && itemLocation[1] + view.height >= bounds.top
                    }
                }

            if (isInBound) return view
            i += step
        }
        return null
    }
}
