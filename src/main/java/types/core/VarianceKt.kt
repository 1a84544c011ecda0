/*
 * Converts each of the three d1_2 constants to the matching Variance.
 */
package types.core

import qk0.d1_2

fun d1_2.toVariance(): Variance = when (this) {
    d1_2.INVARIANT -> Variance.INV
    d1_2.IN_VARIANCE -> Variance.IN
    d1_2.OUT_VARIANCE -> Variance.OUT
}
