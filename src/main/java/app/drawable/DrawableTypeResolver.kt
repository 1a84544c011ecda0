package app.drawable

import androidx.annotation.DrawableRes
import com.priratra.beesforce.R

object DrawableTypeResolver {
    @DrawableRes
    fun getDrawableRes(type: DrawableType): Int = when (type) {
        DrawableType.Special.Default -> R.drawable.sync_background
        DrawableType.Special.Alt -> R.drawable.sync_background_dark
    }
}
