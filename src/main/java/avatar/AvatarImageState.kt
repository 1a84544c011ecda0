/*
 * Immutable settings for one avatar image: optional URI, animation flag, size dimension resource,
 * optional background color and mask shape.
 */
package avatar

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.priratra.beesforce.R

data class AvatarImageState(
    val uri: Uri? = null,
    val shouldAnimate: Boolean = true,
    @DimenRes val avatarSize: Int = R.dimen.zuia_avatar_image_size,
    @ColorInt val backgroundColor: Int? = null,
    val mask: AvatarMask = AvatarMask.NONE
)
