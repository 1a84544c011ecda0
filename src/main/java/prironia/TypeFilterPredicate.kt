/*
 * Singleton predicate over c1_2 that returns true only for g0_2 instances.
 */
package prironia

import qk0.c1_2
import qk0.g0_2

object TypeFilterPredicate : (c1_2) -> Boolean {
    override fun invoke(t: c1_2): Boolean {
        return t is g0_2
    }
}
