/*
 * Declares the contract for reading the stored last-update time of BDR task history.
 */
package app.profile.usecases

interface BdrTaskHistoryLastUpdateProvider {
    operator fun invoke(): Long
}
