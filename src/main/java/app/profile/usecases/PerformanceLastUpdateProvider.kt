/*
 * Declares the contract for reading the last update time of performance data.
 */
package app.profile.usecases

interface PerformanceLastUpdateProvider {
    operator fun invoke(): Long
}
