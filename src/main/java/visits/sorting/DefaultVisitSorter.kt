/*
 * Orders visits and inserts a backlog header. Sorting uses VisitComparator first, then
 * exception-report presence, then distance.
 */
package visits.sorting

import app.visit.isBacklog
import app.visit3.ListItem
import app.visit3.Visit
import app.visit3.VisitHeader
import java.time.LocalDate

class DefaultVisitSorter : VisitSorter {

    private val comparator = VisitComparator()

    override fun sort(
        visits: List<Visit>,
        backlogLimit: LocalDate,
    ): List<ListItem> {
        val sortedList = visits
            .sortedWith(SecondaryComparator(PrimaryComparator(comparator)))

        val indexOfHeader = sortedList.indexOfFirst { item ->
            item.isBacklog()
        }

        // A header goes before the first backlog visit, unless there is none or it is already first
        return if (indexOfHeader !in (-1).rangeUntil(1)) {
            val newList = ArrayList<ListItem>()
            newList.addAll(sortedList)
            // The header counts every backlog visit in the list, not only a contiguous run. For
            // example, sorted [A, B backlog, C backlog] gives index 1 and [A, header(2), B, C].
            newList.add(indexOfHeader, VisitHeader(sortedList.count { item ->
                item.isBacklog()
            }))
            newList
        } else {
            sortedList
        }
    }
}
