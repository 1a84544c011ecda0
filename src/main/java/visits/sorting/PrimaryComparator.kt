/*
 * Adds a tie-break to a given visit comparator. When it returns 0, visits without an exception
 * report come before visits with one, because false compares below true.
 */
package visits.sorting

import app.visit3.Visit

internal class PrimaryComparator(
    private val comparator: Comparator<Visit>
) : Comparator<Visit> {

    override fun compare(p0: Visit?, p1: Visit?): Int {
        return comparator
            .compare(p0, p1)
            .let { primaryPriority ->
                if (primaryPriority == 0) {
                    (p0!!.exceptionReport != null)
                        .compareTo(p1!!.exceptionReport != null)
                } else primaryPriority
            }
    }
}
