/*
 * Groups bitmap allocation and recycling, error-code translation and colour maths in a class with
 * no instance state. c routes through d, so both share the config check. The companion's static
 * helpers work on an XYZ scale where white has Y = 100.
 */
package orders.summary.usecase

import android.graphics.Bitmap
import androidx.compose.ui.platform.q1_2
import com.priratra.beesforce.R
import com.google.android.gms.internal.measurement.yb_2
import com.google.android.gms.internal.measurement.zb_2
import oblanex.ErrorTranslator
import app.helpers.l1_2
import app.helpers.n1_2
import kotlin.math.pow
import status.StatusStyle

class ColorMath : ValueMapper, l1_2, p5.a_2, ErrorTranslator {
    override fun a(level: Int) {}

    override fun b(bitmap: Bitmap) {
        // After recycle the bitmap cannot be drawn or read, so callers must drop their reference.
        bitmap.recycle()
    }

    override fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap = d(width, height, config)

    override fun d(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Throws IllegalArgumentException with this message when q1_2.e(config) holds, before
        // allocating.
        require(!q1_2.e(config)) { "Cannot create a mutable hardware bitmap." }
        return Bitmap.createBitmap(width, height, config)
    }

    override fun translate(code: Int): Int = code

    override fun zza(): Any {
        n1_2.a
        return (yb_2.b.a.zza() as zb_2).zza()
    }

    companion object {
        @JvmField
        val NULL = kotlinx.coroutines.internal.v_2("NULL")

        @JvmField
        val DEFAULT = ColorMath()

        @JvmField
        val xyzToLms = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
        )

        @JvmField
        val lmsToXyz = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
        )

        // Reference white D65
        @JvmField
        val D65_WHITE = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * The middle row sums to 1.0, so linear white maps to Y = 1, or 100 after
         * linearizeChannel's scaling.
         */
        @JvmField
        val SRGB_TO_XYZ = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f),
        )

        @JvmField
        val SHARED = ColorMath()

        /**
         * Convert L* (0..100) to ARGB.
         */
        @JvmStatic
        fun lstarToArgb(lstar: Float): Int {
            // Inputs under 1 return opaque black and inputs over 99 return opaque white.
            if (lstar < 1.0f) return 0xFF000000.toInt()
            if (lstar > 99.0f) return 0xFFFFFFFF.toInt()

            val fy = (lstar + 16.0f) / 116.0f
            val y = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f

            // With fx equal to fy the colour is a neutral grey, so x and z follow the same formula
            // as y; L* 50 gives fy ≈ 0.569 and x = y = z ≈ 0.1842, scaled to about 17.51, 18.42
            // and 20.06.
            val fz = fy * fy * fy
            val x = if (fz > 0.008856452f) fz else (116.0f * fy - 16.0f) / 903.2963f
            val z = if (fz > 0.008856452f) fz else (116.0f * fy - 16.0f) / 903.2963f

            return u2.a_2.a(x * D65_WHITE[0], y * D65_WHITE[1], z * D65_WHITE[2])
        }


        @JvmStatic
        fun linearizeChannel(srgb8: Int): Float {
            val s = srgb8 / 255f
            // 128 gives s ≈ 0.502, above 0.04045, so ((s + 0.055) / 1.055)^2.4 ≈ 0.216, returned
            // as 21.6.
            val linear = if (s <= 0.04045f) s / 12.92f else ((s + 0.055f) / 1.055f).pow(2.4f)
            return linear * 100f
        }

        // =========================================================================
        // UTILITY
        // =========================================================================

        /** Relative luminance Y (0..100) at L* 50. */
        @JvmStatic
        fun midGrayLuminance(): Float {
            // (66 / 116)^3 ≈ 0.1842, so this returns about 18.42.
            return ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f
        }
    }
}
