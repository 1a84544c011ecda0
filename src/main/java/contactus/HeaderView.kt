/*
 * Header display state, with the work time hidden and texts empty by default.
 */
package contactus

import android.view.View

data class HeaderView(
    var workTimeVisibility: Int = View.GONE,
    var title: String = "",
    var workTime: String = ""
)
