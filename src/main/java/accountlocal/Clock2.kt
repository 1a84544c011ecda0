package accountlocal

/**
 * The device clock in epoch milliseconds, as the sync and last-updated dates are stored.
 */
object Clock2 {
    fun now(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
