/*
 * Collects four unrelated helpers. createChannel maps a capacity code and an overflow policy to a
 * channel class. expandTypeRecursive walks a type through substitutions and uses a caller-supplied
 * set to stop on repeated classifiers. rememberDensityHelper builds an l_2 from the current
 * density during composition, and rethrowFatal rethrows JVM-level errors and ignores everything
 * else.
 */
package app.core2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.y0_2
import cl0.a_2
import cl0.e_2
import cl0.f_2
import cl0.n_2
import cl0.o_2
import cl0.x_2
import rk0.c_2
import t.a1_2
import t.z0_2
import types.core.g_2
import types.core.h_2
import types.core.k_2
import types.core.m_2
import u.v_2
import u.w_2
import w.l_2

internal object ChannelFactory {
    /**
     * The codes 0, -1, -2 and Int.MAX_VALUE are special, and any other value is used as a buffer
     * size. The -2 code uses cl0.g_2.a_2.b with SUSPEND and a size of 1 with any other policy. For
     * example, 5 with DROP_LATEST gives e_2(5, DROP_LATEST, null).
     */
    public fun <E> createChannel(capacity: Int = 0, onBufferOverflow: f_2 = f_2.SUSPEND): a_2<E> {
        return when (capacity) {
            // rendezvous
            0 -> if (onBufferOverflow == f_2.SUSPEND)
                // Only the default policy keeps x_2. Any other policy turns the zero-capacity case
                // into a one-element e_2 carrying that policy.
                x_2<E>(null)
            else
                e_2<E>(1, onBufferOverflow, null)
            // conflated
            -1 -> {
                // require throws IllegalArgumentException for -1 combined with any policy other
                // than SUSPEND.
                require(onBufferOverflow == f_2.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                n_2<E>(null)
            }
            // unlimited
            Int.MAX_VALUE -> o_2<E>(null)
            // buffered: default capacity only with SUSPEND
            -2 -> e_2<E>(
                if (onBufferOverflow == f_2.SUSPEND) cl0.g_2.a_2.b else 1,
                onBufferOverflow,
                null
            )
            else ->
                if (capacity == 1 && onBufferOverflow == f_2.DROP_OLDEST) {
                    // A capacity of 1 with DROP_OLDEST yields the same n_2 as the -1 code.
                    n_2<E>(null)
                } else {
                    // Negative values other than -1 and -2, such as -3, also reach this line
                    // unchanged.
                    e_2<E>(capacity, onBufferOverflow, null)
                }
        }
    }

    /**
     * Returns null if a classifier repeats along the path, or if o yields null. Otherwise it
     * returns the deepest expansion, possibly passed through y. substitutionsSeen is mutated and
     * never cleared here, so a set reused across top-level calls can make a later call stop early
     * with null.
     */
    internal fun expandTypeRecursive(
        knownSubtype: g_2,
        substitutionsSeen: HashSet<k_2>
    ): g_2? {
        // This value is passed as the context argument to every helper call below.
        val classifierTypeFlips = androidx.activity.n_2.c

        val declaredClassifier = m_2.a_2.d(classifierTypeFlips, knownSubtype)
        // add returns false for a classifier already in the set, so a cycle ends the whole
        // expansion with null instead of recursing forever.
        if (!substitutionsSeen.add(declaredClassifier)) return null

        val typeParameter = c_2.a_2.r(classifierTypeFlips, declaredClassifier)
        if (typeParameter != null) {
            val derivedType = c_2.a_2.n(classifierTypeFlips, typeParameter)
            // A null from the inner call propagates straight out.
            val expanded = expandTypeRecursive(derivedType, substitutionsSeen) ?: return null
            return if (!c_2.a_2.A(classifierTypeFlips, expanded) && classifierTypeFlips.x(knownSubtype)) {
                classifierTypeFlips.y(expanded)
            } else {
                expanded
            }
        }
        // When w is false for the classifier there is nothing to expand, so the input is returned
        // as is.
        if (!c_2.a_2.w(classifierTypeFlips, declaredClassifier)) return knownSubtype
        val simpleExpandedType = c_2.a_2.o(classifierTypeFlips, knownSubtype) ?: return null
        val expanded = expandTypeRecursive(simpleExpandedType, substitutionsSeen) ?: return null
        // For an input where A holds, the input is kept when the expansion also satisfies A, or is
        // an h_2 for which B holds; otherwise y is applied to the expansion.
        return if (c_2.a_2.A(classifierTypeFlips, knownSubtype)) {
            if (c_2.a_2.A(classifierTypeFlips, expanded) || (expanded is h_2 && c_2.a_2.B(
                    classifierTypeFlips,
                    expanded
                ))
            ) {
                knownSubtype
            } else {
                classifierTypeFlips.y(expanded)
            }
        } else {
            expanded
        }
    }

    /**
     * Must run inside composition, because it reads a composition local and uses remember.
     */
    @Composable
    fun rememberDensityHelper(): l_2 {
        // value is read but not used
        a1_2.a
        val localDensity: f2.b_2 = y0_2.e_4.current
        // Keyed on the density float, so v_2 is rebuilt only when the density value changes, not
        // on every recomposition.
        val provideVStatus: v_2<Float> = remember(localDensity.density) { w_2(z0_2(localDensity)) }
        // Keyed on the v_2 instance, so l_2 is recreated exactly when the line above produced a
        // new one.
        val verticalInHost = remember(provideVStatus) { l_2(provideVStatus) }
        return verticalInHost
    }

    /**
     * Rethrows VirtualMachineError (for example OutOfMemoryError), ThreadDeath and LinkageError.
     * Any other throwable returns normally and is left for the caller to handle.
     */
    fun rethrowFatal(domain: Throwable) {
        when (domain) {
            is VirtualMachineError -> throw domain
            is ThreadDeath -> throw domain
            is LinkageError -> throw domain
        }
    }

}
