/*
 * Declares the contract for reading the stored last-update time of DordeRia data.
 */
package app.profile.usecases

interface DordeRiaLastUpdateProvider {
    operator fun invoke(): Long
}
