/*
 * Builds the animated loading placeholder: it inflates a list-item layout and wraps it in a
 * ShimmerFrameLayout whose animation starts at once. As a function object, it can be passed
 * directly as a view factory.
 */
package app.galvanix

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.priratra.beesforce.R
import com.facebook.shimmer.ShimmerFrameLayout

object ShimmerViewFactory : (Context) -> ShimmerFrameLayout {

    override fun invoke(context: Context): ShimmerFrameLayout {
        val shimmerIds = R.layout.shimmer_placeholder_list_items_combos_order_taking

        val rootView =
            LayoutInflater.from(
                context
            )
                .inflate(
                    shimmerIds,
                    null,
                    false
                ) ?: throw NullPointerException("rootView")
        // Throws ClassCastException unless the layout root is a LinearLayoutCompat.
        val shimmerItem = rootView as LinearLayoutCompat
        return ShimmerFrameLayout(
            context
        ).apply {
            addView(shimmerItem)
            startShimmer()
        }
    }
}
