/*
 * Functional callback that accepts one integer value and can be written as a lambda.
 */
package app.offline.usecase

fun interface IntCallback {
    fun accept(value: Int)
}
