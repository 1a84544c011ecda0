/*
 * Invoking it yields the accounts-without-orders flow, whose emissions arrive sorted via
 * AccountsWithoutOrdersFlow.
 */
package orders.summary.usecase

interface AccountsWithoutOrdersProvider {
    operator fun invoke(): AccountsWithoutOrdersFlow
}
