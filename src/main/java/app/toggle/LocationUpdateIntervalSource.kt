package app.toggle

/**
 * How often, in seconds, the location is to be updated.
 */
interface LocationUpdateIntervalSource {
    fun getLocationUpdateIntervalSeconds(): Int
}
