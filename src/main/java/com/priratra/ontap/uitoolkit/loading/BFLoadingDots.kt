/*
 * Shows an animated loading indicator as the background of an ImageView, choosing one of twelve
 * animation drawables from a colour type and a size. Both properties are read from XML attributes
 * at construction. Every later assignment to either property swaps the background drawable and
 * starts it when it is an AnimationDrawable.
 */
package com.priratra.ontap.uitoolkit.loading

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.ImageView
import com.priratra.beesforce.R
import com.priratra.beesforce.R.styleable as Styleables
import app.state5.ImageSize

@SuppressLint("AppCompatCustomView")
class BFLoadingDots @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ImageView(context, attrs) {

    /**
     * The initial LIGHT value does not run this setter, so no background exists until init assigns
     * type.
     */
    var type: LoadingDotsType = LoadingDotsType.LIGHT
        set(value) {
            field = value
            // The lookup reads both type and the current size, so the drawable always matches the
            // pair. The new background replaces the old one, which is why the animation is started
            // again on the next line.
            setBackgroundResource(getLoadingDotsByType())
            (background as? AnimationDrawable)?.start()
        }

    var size: ImageSize = ImageSize.LARGE
        set(value) {
            field = value
            setBackgroundResource(getLoadingDotsByType())
            (background as? AnimationDrawable)?.start()
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs, Styleables.loadingDots, 0, 0
        ).apply {
            // recycle sits in finally so the TypedArray is returned even if a read throws.
            try {
                // Type
                val typeId = getInt(1, -1)
                // An absent attribute yields -1, which matches no id, so LIGHT is used; for
                // example, 2 selects ORANGE.
                type = LoadingDotsType.values().find { it.id == typeId } ?: LoadingDotsType.LIGHT

                // Size
                val sizeId = getInt(0, -1)
                // Size is assigned after type, so this second setter call picks the background for
                // the final pair. The first call, from type, used the default LARGE.
                size = ImageSize.fromId(sizeId) ?: ImageSize.LARGE
            } finally {
                recycle()
            }
        }
    }

    /**
     * Each id is compared with the integer read from attribute index 1 in init.
     */
    enum class LoadingDotsType(var id: Int) {
        LIGHT(0), DARK(1), ORANGE(2), DESTRUCTIVE(3);

        companion object
    }

    /**
     * The lookup has two levels: type picks the colour family, then that family's helper picks by
     * size. For example, DARK with SMALL gives bf_loading_dots_dark_anim_small.
     */
    private fun getLoadingDotsByType(): Int = when (type) {
        LoadingDotsType.LIGHT -> getLightLoadingDotsBySize()
        LoadingDotsType.DARK -> getDarkLoadingDotsBySize()
        LoadingDotsType.ORANGE -> getOrangeLoadingDotsBySize()
        LoadingDotsType.DESTRUCTIVE -> getDestructiveLoadingDotsBySize()
    }

    private fun getDestructiveLoadingDotsBySize() = when (size) {
        ImageSize.SMALL -> R.drawable.bf_loading_dots_destructive_anim_small
        ImageSize.MEDIUM -> R.drawable.bf_loading_dots_destructive_anim_medium
        ImageSize.LARGE -> R.drawable.bf_loading_dots_destructive_anim_large
    }

    private fun getOrangeLoadingDotsBySize() = when (size) {
        ImageSize.SMALL -> R.drawable.bf_loading_dots_orange_anim_small
        ImageSize.MEDIUM -> R.drawable.bf_loading_dots_orange_anim_medium
        ImageSize.LARGE -> R.drawable.bf_loading_dots_orange_anim_large
    }

    private fun getDarkLoadingDotsBySize() = when (size) {
        ImageSize.SMALL -> R.drawable.bf_loading_dots_dark_anim_small
        ImageSize.MEDIUM -> R.drawable.bf_loading_dots_dark_anim_medium
        ImageSize.LARGE -> R.drawable.bf_loading_dots_dark_anim_large
    }

    private fun getLightLoadingDotsBySize() = when (size) {
        ImageSize.SMALL -> R.drawable.bf_loading_dots_light_anim_small
        ImageSize.MEDIUM -> R.drawable.bf_loading_dots_light_anim_medium
        ImageSize.LARGE -> R.drawable.bf_loading_dots_light_anim_large
    }
}
