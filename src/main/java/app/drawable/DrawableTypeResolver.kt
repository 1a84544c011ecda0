package app.drawable

import com.priratra.beesforce.R

/**
 * Resolves a [DrawableType] to the drawable of the app's brand. FORCE is the only brand
 * ([ProviderFlag]), so each type has one drawable.
 */
object DrawableTypeResolver {
    fun getDrawableRes(type: DrawableType): Int =
        when (type) {
            DrawableType.DEFAULT -> R.drawable.ic_full_hive
            DrawableType.Special.Default -> R.drawable.brand_background
            DrawableType.Special.Alt -> R.drawable.brand_background_alt
            DrawableType.Alt.Default -> R.drawable.ic_hive_grey
            DrawableType.Performance.DrawableTypeDefault -> R.drawable.ic_full_hive
        }

    fun resolve(type: DrawableType): Int = getDrawableRes(type)

    fun resolveFlag(type: DrawableType): Int = getDrawableRes(type)
}
