/*
 * Single-method source of a last-updated value; lambdas can implement it.
 */
package orders2

fun interface LastUpdatedSource {
    operator fun invoke(): Long
}
