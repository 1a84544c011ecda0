package accountlocal

/**
 * The device's wall clock, in milliseconds since the epoch, for the "last updated" dates that the
 * data sources store and the "days since last sync" that the screens count.
 */
object WallClock {
    fun now(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
