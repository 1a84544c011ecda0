/*
 * A shared no-op callback, which EmptyState uses as its default buttonAction.
 */
package emptystate

object DefaultAction : () -> Unit {
    override fun invoke() {}
}
