package app.fragment.nav

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Parcelable
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.priratra.beesforce.R
import com.priratra.ontap.checkin.fragment.CheckInButtonFragment
import com.priratra.ontap.visit.justification.navigation.SelneDorActivity
import com.google.android.gms.internal.measurement.ua_2
import com.google.android.gms.maps.model.LatLng
import app.device.LongSnackbarDismissAction
import app.function.ThrowingConsumer
import app.helpers.isGpsEnabled
import callbacks2.LocationCallback
import app.maps.openMaps
import app.midalin.listeners.MidaLinCallbacks
import app.snackbar.OnTapSnackbar
import app.snackbar.SnackbarClickListener
import source.CheckInSource
import app.ui.layout.ScreenElement
import app.ui.observers.CheckInLocationListener
import app.visit3.Visit
import app.visit5.VisitViewModel
import d3.o1_2
import f2.i_2
import app.helpers.l1_2
import ui.layout.m_2
import n1.k_2
import n1.s_2
import ri0.f_2
import java.util.Date

/**
 * onInflate reads this array by index, so R.attr.moduleName must stay at position 0.
 */
@JvmField
val moduleNameAttrs = intArrayOf(R.attr.moduleName)

fun subscribe(consumer: ThrowingConsumer?): io.reactivex.disposables.a_2 {
    // Creates e90.b_2.b at most once, under the class lock, so concurrent callers share one
    // instance.
    val subscriber: d90.d_2 = synchronized(e90.b_2::class.java) {
        if (e90.b_2.b == null) {
            e90.b_2.b = e90.b_2()
        }
        e90.b_2.b
    }
    return subscriber.b(consumer)
}

// Converts seconds since the epoch to a Date
fun dateFromSeconds(seconds: Double?): Date? =
    if (seconds == null) {
        null
    } else {
        // Fractional milliseconds are truncated, e.g. 1.5 seconds gives 1500 ms and 0.0015 seconds
        // gives 1 ms.
        Date((seconds * 1000).toLong())
    }

fun toExclusiveRange(start: Int, endExclusive: Int): f_2 {
    // endExclusive - 1 would overflow at Int.MIN_VALUE, so the preset f_2.d is returned instead.
    // For example, (2, 5) gives f_2(2, 4).
    if (endExclusive <= Int.MIN_VALUE) {
        return f_2.d
    }
    return f_2(start, endExclusive - 1)
}

fun tintInstabugBranding(view: View?, color: Int) {
    // With WHITE_LABELING enabled the views are left untouched.
    if (com.instabug.library.core.InstabugCore.getFeatureState(com.instabug.library.IBGFeature.WHITE_LABELING) == com.instabug.library.Feature.State.ENABLED) {
        return
    }
    if (view == null) {
        return
    }
    val container = view.findViewById<LinearLayout>(com.instabug.library.R.id.instabug_pbi_container) ?: return
    // Only a visible container is tinted. A missing logo or text view skips tinting entirely.
    if (container.visibility != View.GONE && container.visibility != View.INVISIBLE) {
        val logo = view.findViewById<ImageView>(com.instabug.library.R.id.image_instabug_logo) ?: return
        val text = view.findViewById<TextView>(com.instabug.library.R.id.text_view_pb) ?: return
        logo.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        text.setTextColor(color)
    }
}

// Index of the lowest set bit, or -1 when the value is zero
fun lowestSetBitIndex(value: Long): Int {
    var bits = value
    var index: Int
    // Halves the search window each step: 32, 16, 8, 4 bits, then the last nibble. For example,
    // 256 skips 8 bits and then finds bit 0, giving 8.
    if ((bits and 0xffffffffL) == 0L) {
        index = 32
        bits = bits shr 32
    } else {
        index = 0
    }
    if ((bits and 0xffffL) == 0L) {
        index += 16
        bits = bits shr 16
    }
    if ((bits and 0xffL) == 0L) {
        index += 8
        bits = bits shr 8
    }
    if ((bits and 0xfL) == 0L) {
        index += 4
        bits = bits shr 4
    }
    // The remaining nibble can only be all zero when the input was 0, which yields -1.
    if ((bits and 1L) == 0L) {
        if ((bits and 2L) != 0L) {
            index++
        } else if ((bits and 4L) != 0L) {
            index += 2
        } else if ((bits and 8L) != 0L) {
            index += 3
        } else {
            index = -1
        }
    }
    return index
}

// Returns the index of the target, or -(insertion point + 1) when it is absent
fun binarySearch(values: IntArray, target: Int): Int {
    // values must be sorted ascending. With duplicates, any matching index may be returned.
    var high = values.size - 1
    var low = 0
    while (low <= high) {
        // ushr keeps the midpoint non-negative even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = values[mid]
        if (target > midValue) {
            low = mid + 1
            continue
        }
        // Here target <= midValue, so this test means equality.
        if (target >= midValue) {
            return mid
        }
        high = mid - 1
    }
    // For example, [1, 3, 5] with target 4 ends with low = 2 and returns -3.
    return -(low + 1)
}

fun k_2.boundsInParent(): y0.d_2 {
    val bounds = X()?.j(this, true)
    if (bounds != null) {
        return bounds
    }
    // Without a parent the bounds start at the origin. The width comes from the upper 32 bits of
    // the packed size c.
    val size = c
    return y0.d_2(0f, 0f, (size shr 32).toInt().toFloat(), i_2.b(size).toFloat())
}

fun m_2.boundsInRoot(): y0.d_2 = findRootCoordinates().j(this, true)

fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
    // An inverted range throws rather than picking a bound. A NaN value fails both comparisons and
    // is returned as NaN.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

fun Fragment.onVisitFinished(
    visitViewModel: VisitViewModel,
    visit: Visit,
    galriBexRouter: MidaLinCallbacks,
    serviceLauncher: ActivityResultLauncher<Intent>?,
    screenName: String?
) {
    val context = requireContext()
    // A missing distance is passed as -1f.
    val distance = visit.distance?.toFloat() ?: -1f
    galriBexRouter.openGalriBex(context, visit.id, serviceLauncher, distance)
    visitViewModel.trackEvent(visit, "Finished Visit", screenName)
}

// Walks up to the outermost coordinates, then to the last wrapping coordinator
fun m_2.findRootCoordinates(): m_2 {
    var root: m_2 = this
    var parent = X()
    while (parent != null) {
        root = parent
        parent = parent.X()
    }
    // If the outermost coordinates are not an s_2 they are returned as they are. Otherwise the f_4
    // chain is followed to its last link.
    val rootCoordinator = root as? s_2 ?: return root
    var current: s_2 = rootCoordinator
    var next = rootCoordinator.f_4
    while (next != null) {
        current = next
        next = next.f_4
    }
    return current
}

fun ViewGroup.wrapGroup(): o1_2 = o1_2(this)

fun Int.toTextDirectionHeuristic(): TextDirectionHeuristic = when (this) {
    0 -> TextDirectionHeuristics.LTR
    1 -> TextDirectionHeuristics.RTL
    2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
    4 -> TextDirectionHeuristics.ANYRTL_LTR
    5 -> TextDirectionHeuristics.LOCALE
    else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
}

fun makeLongButtonSnackbar(
    layout: ConstraintLayout?,
    text: String?,
    duration: OnTapSnackbar.Duration,
    dismissOnClick: Boolean,
    flags: Int
): OnTapSnackbar? {
    val snackbar = OnTapSnackbar.make(layout, text, duration, R.layout.long_button_snackbar, flags)
    if (snackbar != null && dismissOnClick) {
        snackbar.getContentView().setOnClickListener(SnackbarClickListener(0, snackbar))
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
): OnTapSnackbar? {
    val snackbar = makeLongButtonSnackbar(layout, text, duration, dismissOnClick, flags)
    snackbar?.setAction(actionTextRes, LongSnackbarDismissAction(snackbar))
    return snackbar
}

fun makeDismissibleLongButtonSnackbar(
    layout: ConstraintLayout?,
    text: String?,
    duration: OnTapSnackbar.Duration,
    actionTextRes: Int
): OnTapSnackbar? = makeLongButtonSnackbarWithAction(layout, text, duration, actionTextRes, true, 16)

fun makeShortButtonSnackbar(
    view: View,
    text: String?,
    duration: OnTapSnackbar.Duration,
    dismissOnClick: Boolean,
    flags: Int
): OnTapSnackbar? {
    val snackbar = OnTapSnackbar.make(view, text, duration, R.layout.short_button_snackbar, flags)
    if (snackbar != null && dismissOnClick) {
        snackbar.getContentView().setOnClickListener(SnackbarClickListener(0, snackbar))
    }
    return snackbar
}

fun makeDismissibleShortButtonSnackbar(
    group: ViewGroup,
    text: String?,
    duration: OnTapSnackbar.Duration
): OnTapSnackbar? = makeShortButtonSnackbar(group, text, duration, true, 16)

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
    visitViewModel.visits.value?.let { visitList ->
        val position = visitList.indexOf(visit) + 1
        visitViewModel.visitTracker.trackOpenMaps(position, visitList.size, visit, screenName)
    }

    openMaps(this, mapsRouter, visit.longitude, visit.latitude, rootView)
}

fun m_2.positionInWindow(): Long = Y(y0.c_2.b)

fun Fragment.registerFilterLauncher(
    visitViewModel: VisitViewModel
): ActivityResultLauncher<Intent> = registerForActivityResult(
    e.c_2()
) { permissionResult ->
    visitViewModel.setFilter(permissionResult)
}

fun VisitViewModel.trackEvent(
    visit: Visit,
    eventName: String?,
    screenName: String?
) {
    val visitList = visits.value
    if (visitList != null) {
        val position = visitList.indexOf(visit) + 1
        visitTracker.trackVisitAction(
            visit,
            position,
            visitList.size,
            getActiveFilters(),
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
    // Missing coordinates become 0.0, and that value is both compared and sent on.
    val pocLocation = LatLng(visit.latitude ?: 0.0, visit.longitude ?: 0.0)
    // Stays null when no user location is known yet, so the extra then carries null.
    val isGPSCompliant = visitViewModel
        .userLocation
        .value
        ?.let { userLocation -> !visitViewModel.isOutsideRadius(userLocation, pocLocation) }
    val selneDorScreen = Intent(requireContext(), SelneDorActivity::class.java)
    selneDorScreen.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    selneDorScreen.putExtra("VISIT_ID_EXTRA", visit.id)
    selneDorScreen.putExtra("ACCOUNT_NAME_EXTRA", visit.accountName)
    selneDorScreen.putExtra("POC_LOCATION_EXTRA", pocLocation)
    selneDorScreen.putExtra("IS_GPS_COMPLIANT_EXTRA", isGPSCompliant)
    // The user location extra is always sent as null.
    selneDorScreen.putExtra("USER_LOCATION_EXTRA", null as Parcelable?)
    selneDorScreen.putExtra("SCREEN_NAME", screenName)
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
    // This cast throws if the check-in button fragment is absent or of another type.
    val checkInButton = parentFragmentManager
        .findFragmentById(R.id.check_in_button_fragment) as CheckInButtonFragment
    visit.distance?.toFloat()
    val visitId = visit.id
    // Checks run in order: location permission first, then GPS, then the last known location.
    when {
        !checkInButton.hasFineLocationPermission() -> checkInButton.requestLocationUpdates(null)
        !isGpsEnabled(checkInButton.requireContext()) -> checkInButton.showGpsDisabledDialog()
        else -> {
            checkInButton.serviceLauncher = serviceLauncher
            val lastKnownLocation = checkInButton
                .locationViewModel
                .locationProvider
                .lastLocation()
            // Without a last location only the waiting snackbar is shown, and no check-in is
            // started here.
            if (lastKnownLocation != null) {
                lastKnownLocation.addListener(CheckInLocationListener(checkInButton, visitId, source))
            } else {
                checkInButton.apply {
                    val gpsWarningTopMargin = checkInButtonViewModel.marginProvider
                        .marginFor(ScreenElement.BOTTOM_NAVIGATION_BAR)

                    showWaitingGpsSnackbar(binding.root, gpsWarningTopMargin)
                }
            }
        }
    }
    // Tracked on every branch, including when permission is being requested or GPS is off.
    visitViewModel.trackEvent(visit, "Start Visit", screenName)
}

fun f_2.stepBy(step: Int): ri0.d_2 {
    // A zero or negative step throws.
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    // The sign of c sets the direction: a zero or negative c gives a negative step.
    val progressionStep = if (c <= 0) -step else step
    return ri0.d_2(a, b, progressionStep)
}

class MeasurementFlagSupplier : l1_2 {

    override fun zza(): Any? = ua_2.b.zza().w()

    companion object {
        @JvmField
        var cachedInstance: MeasurementFlagSupplier? = null

        @JvmField
        val INSTANCE = MeasurementFlagSupplier()
    }
}
