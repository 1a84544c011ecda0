/*
 * Common comparator type for ordering account models by their last-order data.
 */
package orders

import app.orders2.AccountLastOrderDateModel

interface AccountComparator : Comparator<AccountLastOrderDateModel>
