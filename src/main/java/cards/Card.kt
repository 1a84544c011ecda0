package cards

import androidx.annotation.DrawableRes

/**
 * One card of the account details screen: its title, its icon, and the name of the activity class
 * that a click on it opens.
 */
data class Card(
    val name: String,
    @DrawableRes val icon: Int,
    val className: String
)
