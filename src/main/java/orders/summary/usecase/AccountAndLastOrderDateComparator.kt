/*
 * Delegates every comparison to the use case's accountAndLastOrderDateComparator, so changing the
 * sort order means changing that comparator, not this class.
 */
package orders.summary.usecase

import app.orders2.AccountLastOrderDateModel

class AccountAndLastOrderDateComparator(val useCase: GetAccountsWithoutOrdersTodayUseCaseImpl) :
    Comparator<AccountLastOrderDateModel> {
    override fun compare(
        a: AccountLastOrderDateModel,
        b: AccountLastOrderDateModel,
    ) = useCase.accountAndLastOrderDateComparator.compare(a, b)
}
