/*
 * Declares the contract for reading the last sync time as a Long.
 */
package app.profile.usecases

interface LastSyncTimeProvider {
    operator fun invoke(): Long
}
