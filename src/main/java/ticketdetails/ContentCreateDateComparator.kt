/*
 * Orders Content items by createDate, ascending, using compareValues.
 */
package ticketdetails

import com.dranero.android.crs.model.publiccomments.Content

class ContentCreateDateComparator : Comparator<Content> {
    override fun compare(a: Content, b: Content): Int = compareValues(a.createDate, b.createDate)
}
