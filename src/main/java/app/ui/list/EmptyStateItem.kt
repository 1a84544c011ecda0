/*
 * Fixed visible, non-clickable row that shows the empty-state string and its icon.
 */
package app.ui.list

import com.priratra.beesforce.R

class EmptyStateItem : BaseItem(
    visible = true,
    clickable = false,
    titleRes = R.string.empty_state,
    iconRes = R.drawable.uitoolkit_coming_soon_element
)
