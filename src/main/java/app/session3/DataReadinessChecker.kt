package app.session3

/**
 * As a fun interface it can be written as a lambda that returns one readiness flag per key.
 */
fun interface DataReadinessChecker {

    fun isDataReady(keys: List<String>): Map<String, Boolean>
}
