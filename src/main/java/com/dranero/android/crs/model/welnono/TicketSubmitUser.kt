package com.dranero.android.crs.model.welnono

/** The user a ticket is submitted for; a blank email is left out of the payload. */
data class TicketSubmitUser(val id: String?, val name: String?, val email: String?)

/** The account a ticket is submitted for. */
data class TicketSubmitAccount(val id: String?, val name: String?)
