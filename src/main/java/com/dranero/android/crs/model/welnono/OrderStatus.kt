/*
 * Lists the states an order can be in, used by Orders and OrderPreviewCard.
 */
package com.dranero.android.crs.model.welnono

enum class OrderStatus {
    CANCELLED,
    CONFIRMED,
    DELIVERED,
    DENIED,
    INVOICED,
    IN_TRANSIT,
    MODIFIED,
    PARTIAL_DELIVERED,
    PENDING,
    PENDING_CANCELLATION,
    PLACED,
}
