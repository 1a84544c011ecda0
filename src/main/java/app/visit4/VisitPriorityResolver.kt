/*
 * Functional interface that returns an integer priority for a visit.
 */
package app.visit4

import app.visit3.Visit

fun interface VisitPriorityResolver {
    fun getPriority(visit: Visit): Int
}
