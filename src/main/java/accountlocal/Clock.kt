package accountlocal

/**
 * The wall clock, in milliseconds since the epoch, that the days-since-last-sync counts read.
 */
object Clock {
    fun now(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = now()
}

typealias Clock2 = Clock
