package com.dranero.android.crs.model.ticketdetails

/** An item of a ticket's details list: a field or a comment. */
interface TicketDetailsView
