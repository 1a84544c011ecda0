/*
 * Enables or disables app bar dragging by setting the behavior's scroll flag and a drag callback
 * that returns the same value.
 */
package app.ui.layout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.priratra.ontap.common.views.toolbar.DisabledAppBarLayoutBehavior
import com.google.android.material.appbar.AppBarLayout

object AppBarDragHelper {
    @JvmStatic fun setAppBarDraggable(appBarLayout: AppBarLayout, shouldDrag: Boolean) {
        // Both casts throw unless the bar uses DisabledAppBarLayoutBehavior inside a
        // CoordinatorLayout.
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val appBarLayoutBehavior = layoutParams.behavior as DisabledAppBarLayoutBehavior
        appBarLayoutBehavior.scrollEnabled = shouldDrag
        appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return shouldDrag
            }
        })
        // Reassigning the params triggers a relayout.
        appBarLayout.layoutParams = layoutParams
    }
}
