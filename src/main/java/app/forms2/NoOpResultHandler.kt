/*
 * Accepts a breakdown item and ignores it, as a result callback.
 */
package app.forms2

private object NoOpResultHandler : (TargetBreakdownAdapter.Item) -> Unit {
    override fun invoke(result: TargetBreakdownAdapter.Item) {}
}
