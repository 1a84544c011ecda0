/*
 * Orders ContentWithAttachments by createDate, ascending; compareValues puts null values before
 * non-null ones.
 */
package ticketdetails

import com.dranero.android.crs.model.publiccomments.v2.ContentWithAttachments

class ContentWithAttachmentsDateComparator : Comparator<ContentWithAttachments> {
    override fun compare(a: ContentWithAttachments, b: ContentWithAttachments): Int =
        compareValues(a.createDate, b.createDate)
}
