package app.ui.callbacks

import android.location.Location
import android.view.View
import androidx.lifecycle.Observer
import app.galribex.endvisit.NoOpDialogListener
import app.snackbar.SnackbarMessage
import app.snackbar2.BfSnackbar
import extensions.hide
import app.visit2.timeSpentInMillis
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment
import com.priratra.ontap.galribex.bottomsheet.view.EndVisitBottomSheet
import com.priratra.ontap.profile.views.fragments.ProfileFragment
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import com.priratra.ontap.visit.map.MapFragment
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * Observer shared by several screens; [type] selects how the change is applied to [fragment].
 */
internal class FragmentEventObserver(
    private val type: Int,
    private val fragment: Any
) : Observer<Any?> {

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onChanged(value: Any?) {
        // Each branch casts fragment to the type it expects, so a mismatched pairing throws
        // ClassCastException; every type outside 0 to 3 is treated as the ticket details activity.
        when (type) {
            0 -> {
                val searchFragment = fragment as OrderSummarySearchListFragment
                val view = searchFragment.requireView()
                val message = searchFragment.getString(R.string.cancel_order_has_been_requested)
                val snackbarMessage = BfSnackbar.ContentParameter(message)
                val config = BfSnackbar.SettingsParameter(
                    BfSnackbar.Duration2.SHORT,
                    BFSnackbarView.SnackbarIconType.NO_ICON,
                    BFSnackbarView.SnackbarActionState.ACTION_OFF
                )
                // make may return null, in which case nothing is shown.
                BfSnackbar.create(view, snackbarMessage, config, BfSnackbar.FlagsParameter())?.show()
            }
            1 -> {
                val sheet = fragment as EndVisitBottomSheet
                // Without an initialized visit model the sheet is cancelled instead of filled in;
                // b1(true) runs on both paths.
                if (sheet.getViewModelLegacy().isVisitModelInitialized()) {
                    // A missing account or name formats into the title as an empty string.
                    val accountName = sheet.getViewModelLegacy().visitModel.account?.name ?: ""
                    val timeSpentInMillis = sheet.getViewModelLegacy().visitModel.timeSpentInMillis
                    sheet.binding.finishedTitle.visibility = View.VISIBLE
                    sheet.binding.loadingView.visibility = View.GONE
                    sheet.binding.defaultLabel.visibility = View.VISIBLE
                    sheet.binding.finishedIcon.visibility = View.VISIBLE
                    sheet.binding.timeSpentTitle.visibility = View.VISIBLE
                    sheet.binding.timeSpentLabel.visibility = View.VISIBLE
                    sheet.binding.imgTimeSpent.visibility = View.VISIBLE
                    sheet.binding.doneButton.visibility = View.VISIBLE
                    sheet.binding.finishedTitle.text =
                        String.format(sheet.getString(R.string.bottom_sheet_finished_title), accountName)
                    sheet.binding.defaultLabel.setText(R.string.bottom_sheet_default_label)
                    // Hours wrap at 24, so a visit of exactly 24 hours takes the minutes-only
                    // format. Example: 3,725,000 ms gives hours 1, minutes 2 and seconds 5.
                    val hours = timeSpentInMillis / 3600000 % 24
                    if (hours == 0L) {
                        sheet.binding.timeSpentLabel.text = String.format(
                            sheet.getString(R.string.bottom_sheet_time),
                            timeSpentInMillis / 60000 % 60,
                            timeSpentInMillis / 1000 % 60
                        )
                    } else {
                        sheet.binding.timeSpentLabel.text = String.format(
                            sheet.getString(R.string.bottom_sheet_time_with_hour),
                            hours,
                            timeSpentInMillis / 60000 % 60,
                            timeSpentInMillis / 1000 % 60
                        )
                    }
                    // Negative durations are still formatted above, with negative remainders, but
                    // the label and its icon are then hidden.
                    if (timeSpentInMillis < 0L) {
                        sheet.binding.imgTimeSpent.hide()
                        sheet.binding.timeSpentLabel.hide()
                    }
                } else {
                    sheet.onCancel(NoOpDialogListener())
                }
                sheet.b1(true)
            }
            2 -> {
                val profileFragment = fragment as ProfileFragment
                // A null or false value posts no snackbar.
                if ((value as Boolean?) == true) {
                    profileFragment.statusViewModel.state.postValue(
                        SnackbarMessage(
                            R.string.check_internet_connection_message,
                            actionLabel = R.string.error_snackbar_setting_bdr_avatar_button_label
                        )
                    )
                }
            }
            3 -> {
                val mapFragment = fragment as MapFragment
                val location = value as Location
                // The Location cast sits outside the try, so only failures while building or
                // applying the camera update are logged. A null map skips the move.
                try {
                    val currentLocation = LatLng(location.latitude, location.longitude)
                    val cameraUpdate = CameraUpdateFactory.newLatLng(currentLocation)
                    mapFragment.map?.moveCamera(cameraUpdate)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
            else -> {
                val activity = fragment as TicketDetailsActivity
                // The value must be a non-null string resource id for getString.
                val statusResourceId = value as Int
                activity.statusText.text = activity.getString(statusResourceId)
            }
        }
    }
}
