/*
 * Supplies a Long timestamp when the provider is called as a function.
 */
package taskhistory

interface TimestampProvider {
    operator fun invoke(): Long
}
