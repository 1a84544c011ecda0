/*
 * Functional callback that receives one boolean result and can be written as a lambda.
 */
package app.offline.usecase

fun interface BooleanCallback {
    fun onResult(value: Boolean)
}
