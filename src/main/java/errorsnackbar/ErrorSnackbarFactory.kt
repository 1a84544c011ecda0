package errorsnackbar

import android.content.Context
import android.view.View
import app.snackbar2.BfSnackbar
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import errors.ErrorType

/**
 * The snackbar that the order-taking screens show when a request fails: the message says whether
 * the device is offline or something else went wrong, and with showActionButton a "Try again"
 * button runs onAction. The bar stays until it is dismissed.
 */
object ErrorSnackbarFactory {
    @JvmStatic
    fun create(
        context: Context,
        view: View,
        errorType: ErrorType,
        showActionButton: Boolean,
        onAction: () -> Unit,
    ): BfSnackbar? {
        val message = context.getString(
            if (errorType == ErrorType.NO_CONNECTION) R.string.sync_no_internet_connection else R.string.try_again_later
        )
        val settings = BfSnackbar.SettingsParameter(
            BfSnackbar.Duration2.LONG,
            BFSnackbarView.SnackbarIconType.ALERT,
            if (showActionButton) BFSnackbarView.SnackbarActionState.ACTION_ON else BFSnackbarView.SnackbarActionState.ACTION_OFF,
        )
        return if (showActionButton) {
            BfSnackbar.createWithAction(
                view,
                BfSnackbar.ContentParameter(message, context.getString(R.string.sync_dialog_try_again)),
                settings,
                BfSnackbar.FlagsParameter(dismissOnClick = false),
                onAction,
            )
        } else {
            BfSnackbar.create(view, BfSnackbar.ContentParameter(message), settings, BfSnackbar.FlagsParameter())
        }
    }
}
