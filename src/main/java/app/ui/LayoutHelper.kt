/*
 * View extension helpers for scroll containers and outlined backgrounds. scrollGroupIntoView finds
 * the nearest ScrollView or NestedScrollView above the view's parent and, after a 500 ms delay,
 * smoothly scrolls it to that parent's top. isGroupInDrawingRect checks whether a group lies fully
 * inside a frame layout's drawing rect. applyOutlinedBoxBackground sets a stroked Material shape
 * as the background.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.helpers.TaskModel
import maintenance.ScrollTarget
import com.priratra.beesforce.R
import com.google.android.material.shape.MaterialShapeDrawable

object LayoutHelper {
    @JvmStatic
    fun View.scrollGroupIntoView() {
        val view = this
        // The cast fails if the view has no ViewGroup parent; the search for a scroll container
        // starts one level above it.
        val parent = view.parent as ViewGroup
        var next = parent.parent
        var scrollInfo = null as ScrollTarget<ScrollView, NestedScrollView>?
        while (next != null) {
            if (next is ScrollView) {
                scrollInfo = ScrollTarget.ScrollViewTarget(next)
                break
            } else if (next is NestedScrollView) {
                scrollInfo = ScrollTarget.NestedScrollViewTarget(next)
                break
            }
            next = next.parent
        }
        // If no scroll container was found, nothing is scrolled.
        when (scrollInfo) {
            is ScrollTarget.ScrollViewTarget ->
                scrollInfo.view?.postDelayed({
                    scrollInfo.view?.smoothScrollTo(0, parent.top)
                }, 500L)

            is ScrollTarget.NestedScrollViewTarget ->
                scrollInfo.view?.postDelayed({
                    scrollInfo.view?.smoothScrollTo(0, parent.top)
                }, 500L)

            else -> Unit
        }
    }

    fun ViewGroup.isGroupInDrawingRect(frameLayout: FrameLayout): Boolean {
        val scrollBounds = Rect()
        frameLayout.getDrawingRect(scrollBounds)

        // top sums the y of this group and each ancestor up to a scroll container or the root. For
        // example, y values 40 and 100 give a top of 140.
        var top = 0f
        var parent = this as View
        while (parent !is ScrollView &&
            parent !is NestedScrollView &&
            parent.parent != null
        ) {
            top += parent.y
            parent = parent.parent as View
        }
        val bottom = top + height
        // True only when the whole vertical span from top to top+height lies inside the frame's
        // drawing rect.
        return scrollBounds.top <= top && scrollBounds.bottom >= bottom
    }

    fun View.applyOutlinedBoxBackground(
        color: Int = TaskModel.applyAlpha(
            0.12f,
            TaskModel.resolveColor(context, R.attr.colorOnSurface),
        ),
        borderRadius: Float = resources.getDimension(R.dimen.zuia_message_cell_radius),
    ) {
        val shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, 0.0f)
        shapeDrawable.setStrokeWidth(resources.getDimension(R.dimen.zuia_divider_size))
        shapeDrawable.setStrokeColor(ColorStateList.valueOf(color))
        shapeDrawable.setCornerSize(borderRadius)
        background = shapeDrawable
    }
}
