/*
 * Declares two tracking modes, PERFORMANCE and MONITOR, with no further behavior.
 */
package app.monitoring2

enum class TrackingMode {
    PERFORMANCE,
    MONITOR,
}
