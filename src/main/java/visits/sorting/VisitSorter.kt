/*
 * Contract for turning visits into display list items, given a backlog limit date.
 */
package visits.sorting

import app.visit3.ListItem
import app.visit3.Visit
import java.time.LocalDate

interface VisitSorter {

    fun sort(
        visits: List<Visit>,
        backlogLimit: LocalDate
    ): List<ListItem>

}
