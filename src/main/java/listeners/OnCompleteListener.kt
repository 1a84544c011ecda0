/*
 * Callback with one method, usable as a lambda, carrying no data.
 */
package listeners

fun interface OnCompleteListener {
    fun onComplete()
}
