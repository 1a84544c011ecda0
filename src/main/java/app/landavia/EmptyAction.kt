/*
 * A reusable callback object whose invocation does nothing at all.
 */
package app.landavia

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
