/*
 * Orders accounts for placement lists by how many days have passed since each account's last
 * placement date. Dates are turned into day counts against today at every comparison, and a
 * missing date counts as null. Accounts whose last order is 30 days or fewer ago are ranked by
 * that count. Undated accounts go before those recent ones. When both accounts fall outside that
 * window, or their counts are equal, the order falls back to visit category and then to name.
 */
package orders

import app.orders2.AccountLastOrderDateModel
import app.orders5.toVisitCategory
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class AccountPlacementComparator : AccountComparator {

    companion object {
        /**
         * Day counts strictly above this are treated as inactive and ordered by group and name,
         * not by recency.
         */
        private const val INACTIVE_ACCOUNT_DAYS = 30L // days
        /**
         * Orders by the visit category from toVisitCategory first, and only on a category tie by
         * account name without regard to case.
         */
        private fun compareByGroupThenName(
            first: AccountLastOrderDateModel,
            second: AccountLastOrderDateModel
        ): Int {
            val firstGroup = first.toVisitCategory()
            val secondGroup = second.toVisitCategory()
            return if (firstGroup == secondGroup) {
                first.accountName.compareTo(second.accountName, ignoreCase = true)
            } else {
                firstGroup.compareTo(secondGroup)
            }
        }
    }

    override fun compare(
        account1: AccountLastOrderDateModel,
        account2: AccountLastOrderDateModel
    ): Int {
        // Whole days from the last placement to today, or null when the account has never placed
        // an order.
        val firstDaysSinceOrder =
            account1.lastPlacementDate?.let { ChronoUnit.DAYS.between(it, LocalDate.now()) }
        val secondDaysSinceOrder =
            account2.lastPlacementDate?.let { ChronoUnit.DAYS.between(it, LocalDate.now()) }

        return when {
            // Covers two null counts as well as identical day counts.
            firstDaysSinceOrder == secondDaysSinceOrder ->
                compareByGroupThenName(
                    account1,
                    account2
                )

            (firstDaysSinceOrder == null) -> {
                // An undated account ranks with an inactive account by group and name, but goes
                // first against an account with a recent or same-day order.
                if (secondDaysSinceOrder != null && secondDaysSinceOrder > INACTIVE_ACCOUNT_DAYS) {
                    compareByGroupThenName(account1, account2)
                } else {
                    -1
                }
            }

            (secondDaysSinceOrder == null) -> {
                // Mirror of the case above: a recently active first account sorts after an undated
                // second one.
                if (firstDaysSinceOrder > INACTIVE_ACCOUNT_DAYS) {
                    compareByGroupThenName(account1, account2)
                } else {
                    1
                }
            }

            // Neither count is null past this point, so both can be compared as numbers.
            firstDaysSinceOrder > INACTIVE_ACCOUNT_DAYS && secondDaysSinceOrder > INACTIVE_ACCOUNT_DAYS ->
                compareByGroupThenName(
                    account1,
                    account2
                )

            else -> secondDaysSinceOrder.minus(firstDaysSinceOrder).toInt()
        }
    }
}
