package app.drawable

import androidx.annotation.DrawableRes
import com.priratra.beesforce.R

/**
 * Gives the drawable of a DrawableType for the one brand the app ships, ProviderFlag.FORCE.
 * The screens call it under three names; all give the same image.
 */
object DrawableTypeResolver {
    @DrawableRes
    fun getDrawableRes(type: DrawableType): Int = when (type) {
        DrawableType.DEFAULT -> R.drawable.ic_full_hive
        DrawableType.Special.Default -> R.drawable.sync_background
        DrawableType.Special.Alt -> R.drawable.sync_background_dark
        DrawableType.Alt.Default -> R.drawable.ic_buzz_default
        DrawableType.Performance.DrawableTypeDefault -> R.drawable.ic_full_hive
    }

    @DrawableRes
    fun resolve(type: DrawableType): Int = getDrawableRes(type)

    @DrawableRes
    fun resolveFlag(type: DrawableType): Int = getDrawableRes(type)
}
