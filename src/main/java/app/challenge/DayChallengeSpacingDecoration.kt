/*
 * Adds a top gap of the spacing_8 dimension above every item except adapter position 0, so the
 * gaps fall between items only.
 */
package app.challenge

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R

class DayChallengeSpacingDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val spacing: Int

    init {
        // getDimension returns pixels as a float; toInt truncates the fraction.
        spacing = context.resources.getDimension(R.dimen.spacing_8).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        if (itemPosition != 0) {
            outRect.top = spacing
        }
    }
}
