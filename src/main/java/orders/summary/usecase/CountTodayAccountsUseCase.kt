/*
 * Suspending callable that yields one Int count; CountTodayAccountsWithoutOrdersImpl supplies it.
 */
package orders.summary.usecase

interface CountTodayAccountsUseCase {
    suspend operator fun invoke(): Int
}
