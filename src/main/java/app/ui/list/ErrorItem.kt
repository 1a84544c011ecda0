/*
 * Fixed visible, non-clickable row that shows the error message string and its icon.
 */
package app.ui.list

import com.priratra.beesforce.R

class ErrorItem : BaseItem(
    visible = true,
    clickable = false,
    titleRes = R.string.msg_error,
    iconRes = R.drawable.opzz
)
