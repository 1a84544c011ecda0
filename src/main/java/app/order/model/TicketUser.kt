/*
 * Mutable data class holding a ticket user's account and contact details, token, partner name and
 * store id.
 */
package app.order.model

data class TicketUser(
    var userId: String? = null,
    var accountId: String = "12345678912345",
    var accountName: String? = null,
    var userName: String? = null,
    var userPhone: String? = null,
    val userEmail: String? = null,
    var token: String? = "",
    val partnerName: String? = "",
    var storeId: String = "",
)
