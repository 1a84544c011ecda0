package widget

import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.core.widget.CompoundButtonCompat

/** Tints a check box's or radio button's box with the given colour list. */
object ButtonTintHelper {
    @JvmStatic
    fun applyTint(button: CompoundButton, tint: ColorStateList?) = CompoundButtonCompat.setButtonTintList(button, tint)
}
