/*
 * Holds the ticket history API client that history extension functions call through.
 */
package app.history

import app.tickethistory.TicketHistoryApi

class HistoryService(val api: TicketHistoryApi)
