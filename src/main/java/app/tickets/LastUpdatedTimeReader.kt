/*
 * Returns the stored last-updated time for tickets from the tickets preferences as a Long.
 */
package app.tickets

import app.pelvovio.TicketsPreferences

class LastUpdatedTimeReader(
    private val sharedPreferences: TicketsPreferences
) : LastUpdatedTimeSource {

    override fun invoke(): Long = sharedPreferences.getLong("KEY_LAST_UPDATED_TICKETS")
}
