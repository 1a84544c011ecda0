package com.priratra.ontap.common.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class DisabledAppBarLayoutBehavior : AppBarLayout.Behavior {

    /**
     * Whether current scroll state of [AppBarLayout] is enabled or not.
     */
    var scrollEnabled = true

    /**
     * Lets the behavior be created in code, with null context and attributes passed to the
     * framework constructor.
     */
    constructor() : this(null, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When scrollEnabled is false, super is never asked and no nested scroll starts, so scrolling
     * content cannot collapse or expand the app bar.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        layout: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Prevents [AppBarLayout] from being dragged if [scrollEnabled] is false.
        return scrollEnabled && super.onStartNestedScroll(
            parent, layout, directTargetChild, target, nestedScrollAxes, type
        )
    }

}
