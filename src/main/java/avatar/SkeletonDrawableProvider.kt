package avatar

import android.content.Context
import android.graphics.drawable.Drawable
import com.priratra.beesforce.R
import androidx.appcompat.content.res.AppCompatResources

/**
 * Creates the inbound skeleton loader drawable.
 */
internal class SkeletonDrawableProvider(
    private val context: Context
) : () -> Drawable {
    /**
     * Each call resolves the drawable again through AppCompatResources.getDrawable; this class keeps no drawable between
     * calls.
     */
    override fun invoke(): Drawable =
        AppCompatResources.getDrawable(context, R.drawable.zuia_skeleton_loader_inbound)!!
}
