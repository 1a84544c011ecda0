/*
 * Lambda that sets a view's bottom margin and keeps its other margins unchanged.
 */
package app.taskhistory.view

import android.view.View
import android.view.ViewGroup

val BottomMarginSetter = { view: View, bottomMarginValue: Float ->
    (view.layoutParams as ViewGroup.MarginLayoutParams).run {
        setMargins(leftMargin, topMargin, rightMargin, bottomMarginValue.toInt())
        // Reassigning layoutParams makes the view apply the new margin.
        view.layoutParams = this
    }
}
