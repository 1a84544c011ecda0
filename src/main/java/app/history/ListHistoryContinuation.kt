/*
 * Fetches one page of a ticket's history, sorted by update date, newest first.
 */
package app.history

suspend fun HistoryService.listHistory(ticketId: String, page: Int, size: Int) =
   api.list(ticketId, page, size, "updateDate,desc")
