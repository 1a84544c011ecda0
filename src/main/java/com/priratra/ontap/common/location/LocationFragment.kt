/*
 * Base fragment that ties a screen to the shared LocationViewModel. requestLocationUpdates stores
 * a listener, then either starts location updates or launches the fine and coarse permission
 * request, whose result goes to LocationPermissionCallback. The view model's isRequesting flag
 * keeps updates from being requested twice. onResume attaches the stored listener to
 * locationEvent, restarts updates and fetches the last location; behind the feature flag and
 * active hours it also starts LocationService in the foreground. onPause detaches the listener and
 * stops updates.
 */
package com.priratra.ontap.common.location

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.priratra.beesforce.R
import com.priratra.ontap.common.services.LocationService
import com.priratra.ontap.common.views.dialog.CustomDialog
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import dialogs.DialogConfig
import location.GpsDialogClickListener
import location.LocationPermissionCallback
import location.LocationUpdateListener
import location.LocationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar2.BfSnackbar
import app.toggle.ConfigToggle

open class LocationFragment : Fragment() {

    companion object {

        const val NO_REQUEST_CODE = 0

        /**
         * True only when both fine and coarse entries are present and granted; a missing key
         * counts as denied, so {FINE=true} or {FINE=true, COARSE=false} gives false.
         */
        @JvmStatic
        fun hasLocationPermissions(
            permissions: Map<String, @JvmSuppressWildcards Boolean>,
        ): Boolean {
            return permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) &&
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
        }
    }

    private val locationViewModel by viewModel<LocationViewModel>()
    val featureFlag: ConfigToggle by inject()

    var gpsDialog: CustomDialog? = null

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        LocationPermissionCallback(this),
    )

    /**
     * Checks only fine location, and returns false when the fragment is not attached to an
     * activity.
     */
    fun hasFineLocationPermission(): Boolean {
        return activity?.applicationContext?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    fun getViewModel(): LocationViewModel = locationViewModel

    /**
     * Starts updates only if both permissions were granted and no request is active; on denial
     * nothing happens here.
     */
    open fun onPermissionsResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        if (hasLocationPermissions(permissions)) {
            getViewModel().apply {
                if (!isRequesting) {
                    locationClient.requestLocationUpdates(locationRequest)
                    isRequesting = true
                }
            }
        }
    }

    /**
     * Stores the listener on the view model but does not observe it; onResume attaches it to
     * locationEvent. With fine permission it starts updates unless already requesting, otherwise
     * it asks for both permissions.
     */
    fun requestLocationUpdates(locationListener: Observer<in Location>?) {
        getViewModel().apply {
            this.locationCallback = locationListener
            this.hasLocationCallback = true
            if (hasFineLocationPermission()) {
                if (!isRequesting) {
                    locationClient.requestLocationUpdates(locationRequest)
                    isRequesting = true
                }
            } else {
                requestPermissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                )
            }
        }
    }

    /**
     * Reuses the dialog built on an earlier call; the first call builds a non-cancelable dialog
     * with one OK button and keeps it in gpsDialog.
     */
    fun showGpsDisabledDialog() {
        gpsDialog?.showDialog(childFragmentManager) ?: run {
            gpsDialog = CustomDialog().apply {
                customDialogModel = DialogConfig.Builder().apply {
                    message = this@LocationFragment.getString(R.string.gps_disabled_message)
                    positiveButtonResId = android.R.string.ok
                    cancelable = false
                    onPositiveClick = GpsDialogClickListener(this@LocationFragment)
                }.build()
            }.apply {
                showDialog(this@LocationFragment.childFragmentManager)
            }
        }
    }

    /**
     * Shows nothing when the container is null; doubleOffset picks the LONG bottom margin instead
     * of none.
     */
    fun showWaitingGpsSnackbar(snarlContainer: View?, doubleOffset: Boolean) {
        BfSnackbar.create(
            snarlContainer ?: return,
            contentParameter = BfSnackbar.ContentParameter(getString(R.string.common_snackbar_waiting_gps_signal)),
            settingsParameter = BfSnackbar.SettingsParameter(
                duration = BfSnackbar.Duration2.SHORT,
                type = BFSnackbarView.SnackbarIconType.NO_ICON,
                action = BFSnackbarView.SnackbarActionState.ACTION_OFF,
            ),
            flagsParameter = BfSnackbar.FlagsParameter(
                marginBottomSize = if (doubleOffset) BfSnackbar.MarginSize.LONG else BfSnackbar.MarginSize.NONE,
            ),
        )?.show()
    }

    override fun onPause() {
        super.onPause()

        getViewModel().apply {
            val locationListener = locationCallback
            val client = locationClient
            val locationRequest = locationRequest

            // Removing the last observer also stops updates.
            if (locationListener != null) {
                locationEvent.removeObserver(locationListener)

                if (!locationEvent.hasObservers()) {
                    client.removeLocationUpdates(locationRequest)
                    isRequesting = false
                }
            }

            // Stops updates and clears isRequesting whether or not observers or a listener remain,
            // so the next onResume or permission grant requests them again.
            client.removeLocationUpdates(locationRequest)
            isRequesting = false
        }
    }

    override fun onResume() {
        super.onResume()

        getViewModel().apply {
            val viewLifecycleOwner = viewLifecycleOwner
            val hasFineLocationPermission = hasFineLocationPermission()
            if (hasLocationCallback) {
                val locationListener = locationCallback
                val client = locationClient
                if (locationListener != null) {
                    // Observing with viewLifecycleOwner lets LiveData drop the observer when the
                    // view is destroyed.
                    locationEvent.observe(viewLifecycleOwner, locationListener)

                    if (!isRequesting) {
                        client.requestLocationUpdates(locationRequest)
                        isRequesting = true
                    }
                }

                // Ask for the last known location as well.
                if (hasFineLocationPermission) {
                    // Runs whenever hasLocationCallback is set, even if the stored listener is
                    // null.
                    client.lastLocation?.addOnSuccessListener(LocationUpdateListener(this))
                }
            }
            // An IllegalStateException from requireContext or from starting the service leads to
            // stopping LocationService instead, under the same checks.
            try {
                if (featureFlag.isEnabled && hasFineLocationPermission()) {
                    // Outside active hours the service is neither started nor stopped here.
                    when (LocationService.ActiveHours.isActiveHours()) {
                        true -> {
                            val serviceIntent =
                                Intent(requireContext(), LocationService::class.java)
                            requireContext().startForegroundService(serviceIntent)
                        }

                        false -> {}
                    }
                }
            } catch (exception: IllegalStateException) {
                if (featureFlag.isEnabled && hasFineLocationPermission()) {
                    val serviceIntent = Intent(requireContext(), LocationService::class.java)
                    requireContext().stopService(serviceIntent)
                }
            }
        }
    }
}
