/*
 * Adds a final tie-break after PrimaryComparator: still-equal visits are ordered by ascending
 * distance through compareValues.
 */
package visits.sorting

import app.visit3.Visit

internal class SecondaryComparator(
    private val comparator: PrimaryComparator
) : Comparator<Visit> {

    override fun compare(p0: Visit?, p1: Visit?): Int {
        return comparator
            .compare(p0, p1)
            .let { secondaryPriority ->
                if (secondaryPriority == 0) {
                    compareValues(p0!!.distance, p1!!.distance)
                } else secondaryPriority
            }
    }
}
