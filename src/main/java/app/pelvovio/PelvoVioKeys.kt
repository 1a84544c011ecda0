/*
 * Holds the single key handed to TicketsPreferences as its key set.
 */
package app.pelvovio

val lastUpdatedTicketsKeys: Set<String> = setOf("KEY_LAST_UPDATED_TICKETS")
