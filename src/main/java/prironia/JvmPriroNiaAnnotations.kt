/*
 * Singleton holding two values, each built by b_2, from w_2.o and w_2.p.
 */
package prironia

import jj0.w_2
import prironia.b_2

object JvmPriroNiaAnnotations {
    val nullabilityAnnotations = b_2(w_2.o)
    val mutabilityAnnotations = b_2(w_2.p)
}
