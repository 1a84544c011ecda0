package app.snackbar

import androidx.annotation.StringRes

/**
 * A snackbar for the UI to show: the message's string resource and, when it has a button, the
 * button label's.
 */
data class SnackbarMessage(
    @StringRes val message: Int,
    @StringRes val actionLabel: Int? = null
)
