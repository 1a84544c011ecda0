/*
 * Gathers six fixed StatusStyle constants in one singleton object, which is initialized once on
 * first access and shared by every caller.
 */
package orders.summary.usecase

import com.priratra.beesforce.R
import status.StatusStyle

/**
 * Each style pairs a status value string with its label, icon and color resources.
 */
object COLORS{
    /**
     * COMPLETED draws its color from cxc_status_close, not from a resource named for completion.
     */
    val COMPLETED = StatusStyle(
        value = "completed",
        label = R.string.status_completed,
        icon = R.drawable.ic_status_check_circle,
        color = R.color.cxc_status_close
    )

    val PROCESSING = StatusStyle(
        value = "processing",
        label = R.string.status_processing,
        icon = R.drawable.ic_status_processing,
        color = R.color.cxc_status_processing
    )

    val ERROR = StatusStyle(
        value = "error",
        label = R.string.status_error,
        icon = R.drawable.ic_status_error,
        color = R.color.cxc_status_error
    )

    val NEW_MESSAGE = StatusStyle(
        value = "new_message",
        label = R.string.status_new_message,
        icon = R.drawable.ic_status_new_message,
        color = R.color.cxc_status_new_message
    )

    val ACTION_REQUIRED = StatusStyle(
        value = "action_required",
        label = R.string.status_action_required,
        icon = R.drawable.ic_status_action_required,
        color = R.color.cxc_status_action_required
    )

    val OPEN = StatusStyle(
        value = "open",
        label = R.string.status_open,
        icon = R.drawable.ic_status_open,
        color = R.color.cxc_status_open
    )
}
