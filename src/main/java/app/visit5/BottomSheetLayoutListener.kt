/*
 * Sets the bottom sheet's peek height once, from where the guideline sits in the root view.
 */
package app.visit5

import android.view.View
import com.priratra.ontap.visit.VisitFragment

class BottomSheetLayoutListener(private val fragment: VisitFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first limits this to the first layout change after the listener is
        // added.
        view.removeOnLayoutChangeListener(this)
        fragment.binding?.let {
            // Share of the root height that lies below the guideline
            val ratio = 1 - (it.guideline.top * 1f) / it.root.height
            // E.g. a guideline top of 600 in a 2000 px root gives a ratio of 0.7 and a peek of
            // 1400 px.
            fragment.bottomSheetBehavior?.setPeekHeight((it.root.height * ratio).toInt())
        }
    }
}
