package app.navtabs

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * One tab of the home bottom navigation: its icon, its title, the nav graph it opens (its menu
 * item id) and the label analytics reports for it.
 */
data class BottomNavTab(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @IdRes val code: Int,
    val label: String,
    val isVisibleAccordingly: Boolean = true,
) {
    /** The menu item id the activity adds the tab under. */
    val itemId: Int get() = code

    val isVisible: Boolean get() = isVisibleAccordingly
}
