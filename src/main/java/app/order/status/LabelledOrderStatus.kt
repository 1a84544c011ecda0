/*
 * Maps backend order state strings to enum entries that carry display string resources, and groups
 * those entries for open and completed order lists. fromOrderState is the entry point for raw
 * strings. @JvmField exposes the companion arrays to Java as static fields.
 */
package app.order.status

import com.priratra.beesforce.R

enum class LabelledOrderStatus(val orderState: String, val value: Int) {

    PLACED("PLACED", R.string.order_placed),
    /**
     * Shares the order_placed label with PLACED, so both states show the same text.
     */
    PENDING( "PENDING", R.string.order_placed),
    PENDING_CANCELLATION( "PENDING_CANCELLATION", R.string.order_pending_cancellation),
    PENDING_PAYMENT( "PENDING_PAYMENT", R.string.order_pending_payment),
    CONFIRMED( "CONFIRMED", R.string.order_confirmed),
    INVOICED( "INVOICED", R.string.order_invoiced),
    MODIFIED("MODIFIED", R.string.order_modified),
    IN_TRANSIT("IN_TRANSIT", R.string.out_for_delivery),
    DELIVERED("DELIVERED", R.string.order_delivered),
    PARTIAL_DELIVERY("PARTIAL_DELIVERY", R.string.order_partial_delivery),
    DENIED("DENIED", R.string.order_denied),
    CANCELLED("CANCELLED", R.string.order_cancelled),
    /**
     * Returned by fromOrderState for any state string it does not recognise.
     */
    STATUS_INVALID("STATUS_INVALID", R.string.invalid_order_status);

    companion object {

        @JvmField
        val OPEN_GROUP: Array<LabelledOrderStatus> = arrayOf(
            PENDING,
            PENDING_PAYMENT,
            PLACED,
            MODIFIED,
            IN_TRANSIT,
            CONFIRMED,
            INVOICED,
            PENDING_CANCELLATION,
            STATUS_INVALID
        )

        /**
         * STATUS_INVALID is in both this group and OPEN_GROUP, so an unknown state is listed in
         * both groups.
         */
        @JvmField
        val COMPLETED_GROUP: Array<LabelledOrderStatus> = arrayOf(
            DENIED,
            CANCELLED,
            DELIVERED,
            PARTIAL_DELIVERY,
            STATUS_INVALID

        )

        /**
         * Holds all 13 entries, but INVOICED comes before CONFIRMED, which differs from the
         * declaration order.
         */
        @JvmField
        val ALL_STATUS: Array<LabelledOrderStatus> = arrayOf(
            PLACED,
            PENDING,
            PENDING_CANCELLATION,
            PENDING_PAYMENT,
            INVOICED,
            CONFIRMED,
            MODIFIED,
            IN_TRANSIT,
            DELIVERED,
            PARTIAL_DELIVERY,
            DENIED,
            CANCELLED,
            STATUS_INVALID
        )

        /**
         * Matches orderState exactly and case-sensitively, so "DELIVERED" gives DELIVERED, while
         * "delivered" or "SHIPPED" gives STATUS_INVALID.
         */
        fun fromOrderState(value: String): LabelledOrderStatus {
           return values().find { it.orderState == value } ?: STATUS_INVALID
        }
    }




}
