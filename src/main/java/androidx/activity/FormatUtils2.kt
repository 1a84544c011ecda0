/*
 * Holds three stateless static helpers and an l1_2 implementation. findOuterClassDescriptor walks
 * a chain of bj0.e_2 values until one yields a w_2. copyValueParameters rebuilds parameters for a
 * new owner from paired lists. addToCollection grows an accumulator from a single value into a
 * list.
 */
package androidx.activity

import android.content.Context
import app.chat.model.w0_2
import com.google.android.gms.internal.measurement.ua_2
import app.annotation.u0_2
import app.helpers.l1_2
import app.helpers.y0_2
import nj0.w_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class FormatUtils() : l1_2 {

    companion object {

        /**
         * Szuka w kolejnych nadklasach (klasach i klasach wyliczeniowych) pierwszego zakresu składowych odpowiedniego typu.
         */
        @JvmStatic
        fun findOuterClassDescriptor(classDescriptor: bj0.e_2): w_2? {
            // Takes the first filtered element whose classifier has kind CLASS or ENUM_CLASS. If
            // none qualifies, the result is null, which also ends the recursion below.
            val outer = classDescriptor.r().P0().b()
                .filter { !yi0.j.y(it) }
                .firstNotNullOfOrNull { classType ->
                    val classifier = classType.P0().c()
                    if (ck0.f_2.n(classifier, bj0.f_2.CLASS) || ck0.f_2.n(classifier, bj0.f_2.ENUM_CLASS)) {
                        classifier as bj0.e_2
                    } else {
                        null
                    }
                } ?: return null

            val propertyDescriptor =
                (outer.r0() as? w_2)

            // When outer.r0() is not a w_2, the search repeats from outer.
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
            // assert only checks when JVM assertions are enabled. Otherwise zip stops at the
            // shorter list, and unequal sizes drop parameters.
            assert(newParameters.size == oldValueParameters.size)

            // Each result keeps the old parameter's index, annotations, name and its x0, v0 and g
            // values, and takes a and b from the new one. The tenth argument is null unless
            // oldParameter.B0() is non-null.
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
        fun addToCollection(currentAcc: Any?, m: kotlinx.coroutines.internal.h_2): Any {
            // A null accumulator becomes m itself, and an ArrayList gets m appended in place.
            // Anything else is paired with m in a new list. Examples: null then a gives a, a then
            // b gives [a, b], and [a, b] then c gives that same list as [a, b, c].
            return when {
                currentAcc == null -> m
                currentAcc is ArrayList<*> -> {

                    @Suppress("UNCHECKED_CAST")
                    val allArray = currentAcc as ArrayList<Any?>
                    allArray.apply {
                        add(m)
                    }
                }

                else -> {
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

    /**
     * The context is unused.
     */
    constructor(context: Context) : this()
}
