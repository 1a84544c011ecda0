/*
 * Standalone helpers with no flow between them: clamping, a lowest-set-bit search, a binary
 * search, an exclusive-end range and a stepped progression; a seconds-to-Date conversion;
 * direction codes mapped to text direction heuristics; walks over layout coordinates to their
 * root; a tint for Instabug's branding views; and a subscribe call on a lazily created instance.
 * The only state kept is that instance, created once under a class lock, plus the attribute array
 * and MeasurementFlagSupplier's companion fields. No helper needs another to run first.
 */
package app.fragment.nav

// A copy of library code (RxJava's plugin subscriber, Compose's layout coordinates, Kotlin's
// ranges, Instabug's branding tint, a gms measurement flag supplier, Navigation's moduleName
// attribute) that was merged into VisitHelpers.kt under shortened names; it stays out of the build.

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

@JvmField
val moduleNameAttrs = intArrayOf(R.attr.moduleName)

fun subscribe(consumer: ThrowingConsumer?): io.reactivex.disposables.a_2 {
    // The first call creates the instance and later calls reuse it; holding the class lock makes
    // concurrent first calls agree on one instance.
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
        // Scales to milliseconds before truncating, so anything below a millisecond is dropped:
        // 1.5 seconds gives 1500 ms.
        Date((seconds * 1000).toLong())
    }

fun toExclusiveRange(start: Int, endExclusive: Int): f_2 {
    // Nothing lies below Int.MIN_VALUE, so f_2.d is returned rather than computing endExclusive -
    // 1, which would wrap to Int.MAX_VALUE.
    if (endExclusive <= Int.MIN_VALUE) {
        return f_2.d
    }
    return f_2(start, endExclusive - 1)
}

fun tintInstabugBranding(view: View?, color: Int) {
    // With white labeling enabled, the branding views are left untouched.
    if (com.instabug.library.core.InstabugCore.getFeatureState(com.instabug.library.IBGFeature.WHITE_LABELING) == com.instabug.library.Feature.State.ENABLED) {
        return
    }
    if (view == null) {
        return
    }
    // If any of the three views is missing, the method returns quietly without tinting.
    val container = view.findViewById<LinearLayout>(com.instabug.library.R.id.instabug_pbi_container) ?: return
    // Only a container that is showing is tinted; SRC_ATOP replaces the logo's colour but keeps
    // its shape.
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
    // Each test finds an empty low part, adds its width to the index and shifts it away. For
    // 0x100, the low 32 and 16 bits are nonzero and the low 8 are zero, so the index becomes 8 and
    // bits becomes 1.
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
    // Within the last four bits, the first set bit adds 0 to 3. If none is set, the value was zero
    // and the result is -1.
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
    // Expects values sorted ascending; when a value repeats, any one of its indexes may be
    // returned.
    var high = values.size - 1
    var low = 0
    while (low <= high) {
        // Uses ushr so the midpoint stays correct even if low + high overflows.
        val mid = (low + high) ushr 1
        val midValue = values[mid]
        if (target > midValue) {
            low = mid + 1
            continue
        }
        if (target >= midValue) {
            return mid
        }
        high = mid - 1
    }
    // For [1, 3, 5] and 4, low ends at 2, so the result is -3; the insertion point is -result - 1.
    return -(low + 1)
}

fun k_2.boundsInParent(): y0.d_2 {
    val bounds = X()?.j(this, true)
    if (bounds != null) {
        return bounds
    }
    // When there are no bounds, the result is a rectangle at the origin sized from c: its upper 32
    // bits give the width and i_2.b gives the height.
    val size = c
    return y0.d_2(0f, 0f, (size shr 32).toInt().toFloat(), i_2.b(size).toFloat())
}

/**
 * The bounds are mapped into the coordinates that findRootCoordinates reaches.
 */
fun m_2.boundsInRoot(): y0.d_2 = findRootCoordinates().j(this, true)

fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
    // A reversed range throws instead of picking a bound. Equal bounds return that bound, and a
    // NaN value passes through because every comparison is false.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    // coerceIn(12.0, 0.0, 10.0) gives 10.0.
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
    // As with the Double version, a NaN value is returned unchanged.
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
    // coerceIn(-3, 0, 5) gives 0.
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
    // Uses the same order of checks, so a reversed range throws before the value is looked at.
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

// Walks up to the outermost coordinates, then to the last wrapping coordinator
fun m_2.findRootCoordinates(): m_2 {
    var root: m_2 = this
    // First climbs through X() until it returns null. A top that is not an s_2 is returned as it
    // is; otherwise the f_4 links are followed to the last one.
    var parent = X()
    while (parent != null) {
        root = parent
        parent = parent.X()
    }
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

/**
 * Codes 0 to 5 map in order; any other code falls back to FIRSTSTRONG_LTR, the same result as code
 * 2.
 */
fun Int.toTextDirectionHeuristic(): TextDirectionHeuristic = when (this) {
    0 -> TextDirectionHeuristics.LTR
    1 -> TextDirectionHeuristics.RTL
    2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
    4 -> TextDirectionHeuristics.ANYRTL_LTR
    5 -> TextDirectionHeuristics.LOCALE
    else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
}

fun m_2.positionInWindow(): Long = Y(y0.c_2.b)

fun f_2.stepBy(step: Int): ri0.d_2 {
    // A zero or negative step throws. The direction comes from c instead: when c is not positive,
    // the progression counts down by step.
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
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
