package androidx.activity

import android.content.Context
import app.visit2.VisitType
import app.visit3.Visit
import app.chat.model.w0_2
import com.google.android.gms.internal.measurement.ua_2
import com.google.android.gms.maps.model.LatLng
import app.annotation.u0_2
import app.helpers.l1_2
import app.helpers.y0_2
import maps.MapPosition
import nj0.w_2
import status.VisitStatus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class FormatUtils() : l1_2 {

    companion object {

        @JvmField
        val instance = FormatUtils()

        @JvmStatic
        fun formatCurrencyFloat(amount: Float): String {
            // Uses the current default locale on every call, so a locale change takes effect
            // without restarting.
            val locale = Locale.getDefault()
            val format = NumberFormat.getCurrencyInstance(locale).apply {
                // Also raises the maximum when needed, so a currency whose default is zero
                // decimals still shows two, e.g. 5f in en_US gives "$5.00".
                minimumFractionDigits = 2
            }
            return format.format(amount)
        }

        @JvmStatic
        fun formatCurrency(
            amount: Double,
            locale: Locale = Locale.getDefault(),
            simpleMode: Boolean = false,
        ): String {
            val format = NumberFormat.getCurrencyInstance(locale).apply {
                // Rounds half-even to whole units, e.g. 12.5 gives "$12" and 13.5 gives "$14" in
                // en_US; the other branch always keeps at least two decimals.
                if (simpleMode) maximumFractionDigits = 0
                else minimumFractionDigits = 2
            }
            return format.format(amount)
        }

        @JvmStatic
        fun formatInteger(value: Int): String {
            // Grouping follows the locale, e.g. 1234567 gives "1,234,567" in en_US.
            val format = NumberFormat.getInstance(Locale.getDefault())
            return format.format(value)
        }

        // Funkcja pomocnicza do formatowania liczby zmiennoprzecinkowej do jednego miejsca
        @JvmStatic
        fun formatOneDecimal(value: Float, locale: Locale): String {
            // Always exactly one decimal and at least one integer digit, with the locale's decimal
            // separator, e.g. 2.34 gives "2.3" and 0.04 gives "0.0".
            val format = DecimalFormat("0.0", DecimalFormatSymbols(locale))
            return format.format(value)
        }

        // Funkcja pomocnicza do formatowania liczby, która może być null
        @JvmStatic
        fun formatNullableFloat(number: Float?, locale: Locale): String {
            // A null number is shown as zero, so it yields "0.0".
            val value = number ?: 0f
            val v = value.toDouble()
            // The bounds are inclusive and compared as doubles; inside them one decimal is used,
            // so 9.97 still prints as "10.0".
            if (v >= -9.99 && v <= 9.99) {
                return formatOneDecimal(value, locale)
            }
            return y0_2.d(value).toString()
        }

        /**
         * Szuka w kolejnych nadklasach (klasach i klasach wyliczeniowych) pierwszego zakresu składowych odpowiedniego typu.
         */
        @JvmStatic
        fun findOuterClassDescriptor(classDescriptor: bj0.e_2): w_2? {
            // Only the first matching supertype is used; supertypes for which yi0.j.y is true are
            // skipped.
            val outer = classDescriptor.r().P0().b()
                .filter { !yi0.j.y(it) }
                .firstNotNullOfOrNull { classType ->
                    val classifier = classType.P0().c()
                    if (ck0.f_2.n(classifier, bj0.f_2.CLASS) || ck0.f_2.n(classifier, bj0.f_2.ENUM_CLASS)) {
                        // The check above is what allows this cast.
                        classifier as bj0.e_2
                    } else {
                        null
                    }
                } ?: return null

            val propertyDescriptor =
                (outer.r0() as? w_2)

            // Recursion climbs one level per call and ends with null once no supertype is a class
            // or enum class.
            return propertyDescriptor ?: findOuterClassDescriptor(outer)
        }

        /**
         * Tworzy kopie parametrów funkcji, aby przypisać je do nowej funkcji.
         */
        @JvmStatic
        fun copyValueParameters(
            newParameters: ArrayList<out lj0.h_2>,
            oldValueParameters: Collection<w0_2>,
            newOwner: bj0.a_2
        ): ArrayList<u0_2?> {
            // zip would quietly drop the extra elements of the longer list, so both sizes must
            // match; this assert only fires when JVM assertions are enabled.
            assert(newParameters.size == oldValueParameters.size)

            // Each copy keeps the index, annotations and name of the old parameter but takes both
            // type values from the new parameter at the same position.
            return newParameters.zip(oldValueParameters).mapTo(ArrayList<u0_2?>()) { (unsubstitutedType, oldParameter) ->
                u0_2(
                    newOwner,
                    null,
                    oldParameter.index,
                    oldParameter.annotations,
                    oldParameter.name,
                    unsubstitutedType.a,
                    unsubstitutedType.b,
                    oldParameter.x0(),
                    oldParameter.v0(),
                    if (oldParameter.B0() != null) gk0.a_2.j(newOwner)
                        .n().g(unsubstitutedType.a) else null,
                    oldParameter.g()
                )
            }
        }

        @JvmStatic
        fun toMapMarker(visit: Visit): MapPosition? {
            // Visits without both coordinates get no marker.
            if (visit.latitude == null || visit.longitude == null) return null
            val isPlanned = visit.type == VisitType.PLANNED
            val isOpen = visit.status == VisitStatus.OPEN
            val isClosed = visit.status == VisitStatus.CLOSED

            // Branch order sets precedence: a planned visit that is not closed gets 3.0 even when
            // open, and a planned closed visit gets 0.0.
            val hue = when {
                isPlanned && !isClosed -> 3.0f
                isOpen -> 2.0f
                isClosed -> 0.0f
                else -> 1.0f
            }

            return MapPosition().apply {
                coordinate = LatLng(visit.latitude!!, visit.longitude!!)
                internalId = visit.visitId
                iconResource = hue
            }
        }

        @JvmStatic
        fun addToCollection(currentAcc: Any?, m: kotlinx.coroutines.internal.h_2): Any {
            // The accumulator is null for none, the item itself for one, and an ArrayList for
            // several.
            return when {
                currentAcc == null -> m
                currentAcc is ArrayList<*> -> {

                    @Suppress("UNCHECKED_CAST")
                    val allArray = currentAcc as ArrayList<Any?>
                    allArray.apply {
                        // The existing list is appended to in place and returned, so every holder
                        // of it sees the new item.
                        add(m)
                    }
                }

                else -> {
                    // A second item turns the single value into a new list holding the old value
                    // first.
                    ArrayList<Any?>(4).apply {
                        add(currentAcc)
                        add(m)
                    }
                }
            }
        }
    }

    override fun zza(): Any? {
        return ua_2.b.zza().o().toInt()
    }

    constructor(context: Context) : this()
}
