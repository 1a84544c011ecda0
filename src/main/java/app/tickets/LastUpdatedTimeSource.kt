/*
 * Invokable source of the tickets' last-updated time as a Long.
 */
package app.tickets

interface LastUpdatedTimeSource {
    operator fun invoke(): Long
}
