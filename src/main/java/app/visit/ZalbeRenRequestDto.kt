/*
 * Holds a visit request's account, center, sector, type and date, all as strings.
 */
package app.visit

data class ZalbeRenRequestDto(
    val accountId: String,
    val deliveryCenterId: String,
    val sectorId: String,
    val type: String,
    val visitDate: String
)
