/*
 * Contract for a parameterless suspending action that is called with invoke syntax.
 */
package app.visit4

internal fun interface UseCaseAction {

    suspend operator fun invoke()

}
