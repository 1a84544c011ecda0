/*
 * Gathers the actions a visit screen fragment runs for one visit: starting it through the check-in
 * button fragment, opening the GalriBex screen or maps, and launching SelneDorActivity. It also
 * builds dismissible long and short button snackbars. onVisitFinished, viewPoc and startVisit
 * report through trackEvent, which reads the current visits list to work out the card's one-based
 * position for analytics. registerFilterLauncher pairs with the private setFilter, whose result
 * callback refreshes the list or resets the filter. VisitHelpers re-exposes everything as static
 * methods for Java callers.
 */
package app.fragment.nav

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.priratra.beesforce.R
import com.priratra.ontap.checkin.fragment.CheckInButtonFragment
import com.priratra.ontap.visit.justification.navigation.SelneDorActivity
import com.google.android.gms.maps.model.LatLng
import app.device.LongSnackbarDismissAction
import app.helpers.LocationViewUtils.Companion.isGpsEnabled
import callbacks2.LocationCallback
import app.maps.openMaps
import tracking.PriroRexTracker as MidaLinCallbacks
import app.snackbar.OnTapSnackbar
import app.snackbar.SnackbarClickListener
import source.CheckInSource
import app.features3.ConfigGateFlag
import app.ui.observers.CheckInLocationListener
import app.visit3.Visit
import app.visit3.VisitFilter
import androidx.lifecycle.MutableLiveData
import app.visit5.VisitViewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.snackbar.ShortButtonSnackbar
import com.priratra.ontap.common.views.snackbar.LongButtonSnackbarView
import com.priratra.ontap.common.views.snackbar.ShortButtonSnackbarView

/**
 * This makes the same GalriBex call as viewPoc and differs from it only in the tracked event name.
 */
fun Fragment.onVisitFinished(
    visitViewModel: VisitViewModel,
    visit: Visit,
    galriBexRouter: MidaLinCallbacks,
    serviceLauncher: ActivityResultLauncher<Intent>?,
    screenName: String?
) {
    val context = requireContext()
    // A visit with no distance is passed as -1f, not null, so the router always gets a number.
    val distance = visit.distance?.toFloat() ?: -1f
    galriBexRouter.openGalriBex(context, visit.id, serviceLauncher, distance)
    visitViewModel.trackEvent(visit, "Finished Visit", screenName)
}

fun makeLongButtonSnackbar(
    layout: ConstraintLayout?,
    text: String?,
    duration: OnTapSnackbar.Duration,
    dismissOnClick: Boolean,
    flags: Int
): OnTapSnackbar<*, *>? {
    // A null layout returns null at once through the elvis return, and null text becomes an empty
    // string. When dismissOnClick is set, a tap anywhere on the snackbar's layout dismisses it,
    // not only a tap on a button.
    val snackbar = OnTapSnackbar.make<LongButtonSnackbarView, ShortButtonSnackbar>(layout ?: return null, text.orEmpty(), duration, R.layout.long_button_snackbar, flags)
    if (snackbar != null && dismissOnClick) {
        snackbar.getLayout().setOnClickListener(SnackbarClickListener(0, snackbar))
    }
    return snackbar
}

fun makeLongButtonSnackbarWithAction(
    layout: ConstraintLayout?,
    text: String?,
    duration: OnTapSnackbar.Duration,
    actionTextRes: Int,
    dismissOnClick: Boolean,
    flags: Int
): OnTapSnackbar<*, *>? {
    // Whatever makeLongButtonSnackbar returns is reused here, so a null snackbar gets no action
    // button.
    val snackbar = makeLongButtonSnackbar(layout, text, duration, dismissOnClick, flags)
    snackbar?.setActionButton(actionTextRes, LongSnackbarDismissAction(snackbar as OnTapSnackbar<LongButtonSnackbarView, ShortButtonSnackbar>))
    return snackbar
}

/**
 * The dismissible variants fix dismissOnClick to true and flags to 16.
 */
fun makeDismissibleLongButtonSnackbar(
    layout: ConstraintLayout?,
    text: String?,
    duration: OnTapSnackbar.Duration,
    actionTextRes: Int
): OnTapSnackbar<*, *>? = makeLongButtonSnackbarWithAction(layout, text, duration, actionTextRes, true, 16)

fun makeShortButtonSnackbar(
    view: View,
    text: String?,
    duration: OnTapSnackbar.Duration,
    dismissOnClick: Boolean,
    flags: Int
): OnTapSnackbar<*, *>? {
    // This mirrors makeLongButtonSnackbar but accepts any View, which cannot be null here.
    val snackbar = OnTapSnackbar.make<ShortButtonSnackbarView, ShortButtonSnackbar>(view, text.orEmpty(), duration, R.layout.short_button_snackbar, flags)
    if (snackbar != null && dismissOnClick) {
        snackbar.getLayout().setOnClickListener(SnackbarClickListener(0, snackbar))
    }
    return snackbar
}

fun makeDismissibleShortButtonSnackbar(
    group: ViewGroup,
    text: String?,
    duration: OnTapSnackbar.Duration
): OnTapSnackbar<*, *>? = makeShortButtonSnackbar(group, text, duration, true, 16)

fun Fragment.viewPoc(
    visitViewModel: VisitViewModel,
    visit: Visit,
    galriBexRouter: MidaLinCallbacks,
    serviceLauncher: ActivityResultLauncher<Intent>?,
    screenName: String?
) {
    val context = requireContext()
    val distance = visit.distance?.toFloat() ?: -1f
    galriBexRouter.openGalriBex(context, visit.id, serviceLauncher, distance)
    visitViewModel.trackEvent(visit, "View POC", screenName)
}

fun Fragment.openMapsForVisit(
    mapsRouter: LocationCallback,
    visitViewModel: VisitViewModel,
    visit: Visit,
    rootView: ViewGroup?,
    screenName: String?
) {
    // Analytics run only once the visits list has loaded, but maps open either way. A visit
    // missing from the list gets position 0, because indexOf returns -1.
    visitViewModel.visitsLiveData.value?.let { visitList ->
        val position = visitList.indexOf(visit) + 1
        visitViewModel.itemVisitCardAnalyticsEvents.trackDirectionClicked(position, visitList.size, visit, screenName)
    }

    openMaps(this, mapsRouter, visit.longitude, visit.latitude, rootView)
}

/**
 * registerForActivityResult has to run before the fragment reaches STARTED, so this belongs in
 * creation code, not in a click handler.
 */
fun Fragment.registerFilterLauncher(
    visitViewModel: VisitViewModel
): ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
) { permissionResult ->
    visitViewModel.setFilter(permissionResult)
}

/**
 * The POC screen's result: a justify extra of -1 shows the list again, and after a check-in or
 * check-out the red-flags filter falls back to all visits.
 */
private fun VisitViewModel.setFilter(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    // Writing the current value back into the LiveData makes observers redraw with the same list,
    // since setValue dispatches even when the value is unchanged. It must run on the main thread.
    if (result.data?.getIntExtra("VISIT_CAN_JUSTIFY_BUNDLE_KEY", 0) == -1) {
        (visitsLiveData as? MutableLiveData)?.let { it.value = it.value }
    }
    // The reset happens only when the result reports a check-in or check-out and the red-flags
    // filter is active.
    if (result.data?.getBooleanExtra("DID_CHECK_IN_OR_CHECK_OUT", false) == true && isRedFlagsFilterEnabled()) {
        setFilter(VisitFilter.ALL_VISITS, null)
    }
}

fun VisitViewModel.trackEvent(
    visit: Visit,
    eventName: String?,
    screenName: String?
) {
    // Nothing is tracked until the list has loaded. For example, a visit at index 2 of a 10-item
    // list is reported as position 3 of 10, along with the current red flag count.
    val visitList = visitsLiveData.value
    if (visitList != null) {
        val position = visitList.indexOf(visit) + 1
        itemVisitCardAnalyticsEvents.trackProfileViewed(
            visit,
            position,
            visitList.size,
            countRedFlags(),
            eventName,
            screenName
        )
    }
}

fun Fragment.startSelneDor(
    visitViewModel: VisitViewModel,
    visit: Visit,
    startVisitForResultCode: Int,
    screenName: String?,
) {
    // A missing latitude or longitude is replaced with 0.0, so the extra is never null.
    val pocLocation = LatLng(visit.latitude ?: 0.0, visit.longitude ?: 0.0)
    // isGPSCompliant is null when there is no current location yet, and the extra is then written
    // as a null Boolean.
    val isGPSCompliant = visitViewModel
        .currentLocation
        .value
        ?.let { userLocation -> !visitViewModel.checkLocationInRange(userLocation, pocLocation) }
    val selneDorScreen = Intent(requireContext(), SelneDorActivity::class.java)
    selneDorScreen.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    selneDorScreen.putExtra("VISIT_ID_EXTRA", visit.id)
    selneDorScreen.putExtra("ACCOUNT_NAME_EXTRA", visit.accountName)
    selneDorScreen.putExtra("POC_LOCATION_EXTRA", pocLocation)
    selneDorScreen.putExtra("IS_GPS_COMPLIANT_EXTRA", isGPSCompliant)
    selneDorScreen.putExtra("USER_LOCATION_EXTRA", null as Parcelable?)
    selneDorScreen.putExtra("SCREEN_NAME", screenName)
    // With no attached activity nothing starts. Otherwise the result comes back to this fragment
    // under startVisitForResultCode.
    activity?.startActivityFromFragment(
        this,
        selneDorScreen,
        startVisitForResultCode
    )
}

fun Fragment.startVisit(
    visitViewModel: VisitViewModel,
    visit: Visit,
    serviceLauncher: ActivityResultLauncher<Intent>?,
    source: CheckInSource,
    screenName: String?
) {
    // The cast throws if the parent fragment manager has no CheckInButtonFragment under
    // check_in_button_fragment.
    val checkInButton = parentFragmentManager
        .findFragmentById(R.id.check_in_button_fragment) as CheckInButtonFragment
    visit.distance?.toFloat()
    val visitId = visit.id
    // The checks run in order: a missing fine location permission triggers a location request,
    // then disabled GPS shows a dialog. Only when both pass does the check-in proceed, with
    // serviceLauncher stored on the button fragment for later use.
    when {
        !checkInButton.hasFineLocationPermission() -> checkInButton.requestLocationUpdates(null)
        !isGpsEnabled(checkInButton.requireContext()) -> checkInButton.showGpsDisabledDialog()
        else -> {
            checkInButton.galriBexLauncher = serviceLauncher
            val lastKnownLocation = checkInButton
                .getViewModel()
                .locationClient
                .lastLocation
            // A location task leads to the check-in through CheckInLocationListener. Without one,
            // a waiting-for-GPS snackbar is shown, with its top margin set by the bottom
            // navigation bar flag.
            if (lastKnownLocation != null) {
                lastKnownLocation.addOnCompleteListener(CheckInLocationListener(checkInButton, visitId, source))
            } else {
                checkInButton.apply {
                    val gpsWarningTopMargin = checkInButtonViewModel.featureFlags
                        .isEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)

                    showWaitingGpsSnackbar(binding?.root, gpsWarningTopMargin)
                }
            }
        }
    }
    // The event is tracked in every branch, including when the permission or GPS check stopped the
    // check-in.
    visitViewModel.trackEvent(visit, "Start Visit", screenName)
}

/**
 * The helpers above under the names and argument order (the fragment first) that the visit list,
 * the photo task screen and Java callers use.
 */
object VisitHelpers {
    @JvmStatic
    fun startVisit(fragment: Fragment, visitViewModel: VisitViewModel, visit: Visit, serviceLauncher: ActivityResultLauncher<Intent>?, source: CheckInSource, screenName: String?) =
        fragment.startVisit(visitViewModel, visit, serviceLauncher, source, screenName)

    @JvmStatic
    fun viewPoc(fragment: Fragment, visitViewModel: VisitViewModel, visit: Visit, galriBexRouter: MidaLinCallbacks, serviceLauncher: ActivityResultLauncher<Intent>?, screenName: String?) =
        fragment.viewPoc(visitViewModel, visit, galriBexRouter, serviceLauncher, screenName)

    @JvmStatic
    fun onVisitFinished(fragment: Fragment, visitViewModel: VisitViewModel, visit: Visit, galriBexRouter: MidaLinCallbacks, serviceLauncher: ActivityResultLauncher<Intent>?, screenName: String?) =
        fragment.onVisitFinished(visitViewModel, visit, galriBexRouter, serviceLauncher, screenName)

    @JvmStatic
    fun startSelneDor(fragment: Fragment, visitViewModel: VisitViewModel, visit: Visit, startVisitForResultCode: Int, screenName: String?) =
        fragment.startSelneDor(visitViewModel, visit, startVisitForResultCode, screenName)

    @JvmStatic
    fun openMapsForVisit(fragment: Fragment, mapsRouter: LocationCallback, visitViewModel: VisitViewModel, visit: Visit, rootView: ViewGroup?, screenName: String?) =
        fragment.openMapsForVisit(mapsRouter, visitViewModel, visit, rootView, screenName)

    @JvmStatic
    fun registerFilterLauncher(fragment: Fragment, visitViewModel: VisitViewModel) = fragment.registerFilterLauncher(visitViewModel)

    /**
     * This overload exposes dismissOnClick but always passes flags 16.
     */
    @JvmStatic
    fun makeLongButtonSnackbarWithAction(layout: ConstraintLayout?, text: String?, duration: OnTapSnackbar.Duration, actionTextRes: Int, dismissOnClick: Boolean) =
        app.fragment.nav.makeLongButtonSnackbarWithAction(layout, text, duration, actionTextRes, dismissOnClick, 16)

    @JvmStatic
    fun makeDefaultLongSnackbar(layout: ConstraintLayout?, text: String?, duration: OnTapSnackbar.Duration, actionTextRes: Int) =
        makeDismissibleLongButtonSnackbar(layout, text, duration, actionTextRes)

    @JvmStatic
    fun makeDefaultShortSnackbar(group: ViewGroup, text: String?, duration: OnTapSnackbar.Duration) =
        makeDismissibleShortButtonSnackbar(group, text, duration)
}
