/*
 * Returns the breakdown row unchanged, for use where a mapper is required.
 */
package app.forms2

private object IdentityMapper : (TargetBreakdownAdapter.Row) -> TargetBreakdownAdapter.Row {
    override fun invoke(state: TargetBreakdownAdapter.Row) = state
}
