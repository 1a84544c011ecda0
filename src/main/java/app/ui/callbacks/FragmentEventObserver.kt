/*
 * Applies one LiveData change to one of several screens; an integer code fixed at construction
 * picks the screen and how the value is read. Code 0 ignores the value and shows a short snackbar
 * with no icon or action on the order search list. Code 2 posts a connectivity message to the
 * profile status state. Code 3 moves the map camera to a Location.
 */
package app.ui.callbacks

import android.location.Location
import androidx.lifecycle.Observer
import app.snackbar.SnackbarMessage
import app.snackbar2.BfSnackbar
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment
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
        // ClassCastException; every type outside 0, 2 and 3 is treated as the ticket details
        // activity. Type 1 targets another EndVisitBottomSheet version: FragmentEventObserver2.
        when (type) {
            0 -> {
                val searchFragment = fragment as OrderSummarySearchListFragment
                // requireView throws if the fragment has no view; changes only arrive while the
                // owner passed to observe is active.
                val view = searchFragment.requireView()
                val message = searchFragment.getString(R.string.cancel_order_has_been_requested)
                val snackbarMessage = BfSnackbar.ContentParameter(message)
                val config = BfSnackbar.SettingsParameter(
                    BfSnackbar.Duration2.SHORT,
                    BFSnackbarView.SnackbarIconType.NO_ICON,
                    BFSnackbarView.SnackbarActionState.ACTION_OFF
                )
                // If create returns null, nothing is shown and no error is raised.
                BfSnackbar.create(view, snackbarMessage, config, BfSnackbar.FlagsParameter())?.show()
            }
            2 -> {
                val profileFragment = fragment as ProfileFragment
                // The nullable cast lets null and false both skip the message; a value that is not
                // a Boolean throws.
                if ((value as Boolean?) == true) {
                    // postValue hands the message to the main thread, so if several posts land
                    // before it runs, only the last is delivered.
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
                // The cast is outside the try, so a null or non-Location value throws here rather
                // than being logged.
                val location = value as Location
                try {
                    val currentLocation = LatLng(location.latitude, location.longitude)
                    val cameraUpdate = CameraUpdateFactory.newLatLng(currentLocation)
                    // If the map is null, the camera is not moved.
                    mapFragment.map?.moveCamera(cameraUpdate)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
            else -> {
                val activity = fragment as TicketDetailsActivity
                // The value must be a non-null Int string resource id, or the cast throws.
                val statusResourceId = value as Int
                activity.statusText.text = activity.getString(statusResourceId)
            }
        }
    }
}
