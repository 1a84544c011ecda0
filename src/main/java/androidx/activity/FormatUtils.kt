/*
 * Formats numbers as text, most of them through the JVM's locale-aware NumberFormat and
 * DecimalFormat. A few helpers read the device's default locale, while others take the locale from
 * the caller. formatNullableFloat picks between one decimal and a rounded integer by magnitude and
 * builds on formatOneDecimal. toMapMarker turns a visit with coordinates into a map marker, with a
 * draw order chosen from its type and status.
 */
package androidx.activity

import android.content.Context
import app.visit2.VisitType
import app.visit3.Visit
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions as MapPosition
import status.VisitStatus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class FormatUtils() {

    companion object {

        @JvmField
        val instance = FormatUtils()

        /**
         * Takes the default locale at each call, so output follows any change to it. Under en-US,
         * 3.5f becomes "$3.50".
         */
        @JvmStatic
        fun formatCurrencyFloat(amount: Float): String {
            val locale = Locale.getDefault()
            val format = NumberFormat.getCurrencyInstance(locale).apply {
                minimumFractionDigits = 2
            }
            return format.format(amount)
        }

        /**
         * In simpleMode no decimals are shown, so 12.6 becomes "$13" under en-US. Otherwise at
         * least two decimals are shown, as in "$12.60".
         */
        @JvmStatic
        fun formatCurrency(
            amount: Double,
            locale: Locale = Locale.getDefault(),
            simpleMode: Boolean = false,
        ): String {
            val format = NumberFormat.getCurrencyInstance(locale).apply {
                if (simpleMode) maximumFractionDigits = 0
                else minimumFractionDigits = 2
            }
            return format.format(amount)
        }

        /**
         * Uses the default locale's grouping, e.g. 1234567 becomes "1,234,567" under en-US.
         */
        @JvmStatic
        fun formatInteger(value: Int): String {
            val format = NumberFormat.getInstance(Locale.getDefault())
            return format.format(value)
        }

        // Funkcja pomocnicza do formatowania liczby zmiennoprzecinkowej do jednego miejsca
        @JvmStatic
        fun formatOneDecimal(value: Float, locale: Locale): String {
            // The "0.0" pattern always prints one digit after the separator and at least one
            // before it, and the locale supplies only the separator, e.g. 3f gives "3.0" in
            // English and "3,0" in German.
            val format = DecimalFormat("0.0", DecimalFormatSymbols(locale))
            return format.format(value)
        }

        // Funkcja pomocnicza do formatowania liczby, która może być null
        @JvmStatic
        fun formatNullableFloat(number: Float?, locale: Locale): String {
            // A null number is treated as 0 and prints as one decimal, e.g. "0.0".
            val value = number ?: 0f
            val v = value.toDouble()
            // The float is widened before the check, so 9.99f passes, while 9.995f does not and
            // prints as "10".
            if (v >= -9.99 && v <= 9.99) {
                return formatOneDecimal(value, locale)
            }
            // Outside the range the output uses no locale and no grouping: 12.5f gives "13" and
            // -12.5f gives "-12". NaN fails the range check, and roundToInt then throws
            // IllegalArgumentException.
            return value.roundToInt().toString()
        }

        @JvmStatic
        fun toMapMarker(visit: Visit): MapPosition? {
            // A visit without both coordinates gives no marker.
            if (visit.latitude == null || visit.longitude == null) return null
            val isPlanned = visit.type == VisitType.PLANNED
            val isOpen = visit.status == VisitStatus.OPEN
            val isClosed = visit.status == VisitStatus.CLOSED

            // The order of the cases matters. A planned visit that is not closed gets 3. An open
            // visit gets 2. A closed visit gets 0 even if planned, and anything else gets 1.
            val hue = when {
                isPlanned && !isClosed -> 3.0f
                isOpen -> 2.0f
                isClosed -> 0.0f
                else -> 1.0f
            }

            // The chosen value becomes the marker's zIndex, so markers with higher values draw
            // above lower ones. The visit id becomes the title.
            return MapPosition().position(LatLng(visit.latitude!!, visit.longitude!!))
                .title(visit.visitId)
                .zIndex(hue)
        }
    }

    constructor(context: Context) : this()
}
