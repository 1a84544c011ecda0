/*
 * Supplies a Long timestamp through one invoke call, so a lambda can implement it.
 */
package app.usecase2

fun interface TimestampProvider {
    operator fun invoke(): Long
}
