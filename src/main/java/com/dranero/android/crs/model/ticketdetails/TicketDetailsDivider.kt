package com.dranero.android.crs.model.ticketdetails

/** The divider row between a ticket's fields and its comments; it carries no data. */
class TicketDetailsDivider : TicketDetailsView
