package app.toggle

/**
 * The telemetry port the app's modules are handed; NullTelemetry is the one the app binds.
 */
interface TelemetrySink
