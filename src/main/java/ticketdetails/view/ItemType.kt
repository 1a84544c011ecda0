/*
 * Numeric view type codes that the adapter returns and switches on.
 */
package ticketdetails.view

public enum class ItemType(val type: Int) {
    PUBLIC_COMMENTS(0),
    INFORMATION(1),
    DIVIDER(2)
}
