package avatar

import android.content.Context
import android.graphics.drawable.Drawable
import com.priratra.beesforce.R
import t4.d_2

/**
 * Creates the inbound skeleton loader drawable.
 */
internal class SkeletonDrawableProvider(
    private val context: Context
) : () -> Drawable {
    /**
     * Each call resolves the drawable again through d_2.a; this class keeps no drawable between
     * calls.
     */
    override fun invoke(): Drawable =
        d_2.a(context, R.drawable.zuia_skeleton_loader_inbound)
}
