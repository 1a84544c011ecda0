/*
 * Functional interface for a no-argument action, invoked with call syntax.
 */
package app.visit4

fun interface Callback {
    operator fun invoke()
}
