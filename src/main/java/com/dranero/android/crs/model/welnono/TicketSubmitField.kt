/*
 * Holds one dynamic ticket field: an id and a value, possibly a list.
 */
package com.dranero.android.crs.model.welnono

class TicketSubmitField(
    val id: Long?,
    val value: Any?
)
