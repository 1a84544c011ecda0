/*
 * Declares the navigation calls for the order-taking and order-summary screens; each starts from a
 * given fragment or Context, and several pass client and company identifiers on to the next
 * screen.
 */
package orders.navigation

import android.content.Context
import android.os.Bundle
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCheckoutFragment

interface OrderNavigator {
    fun openGalvaNix(
        context: Context,
        arguments: Bundle,
    )

    /**
     * These identifiers are nullable here and in the later fragment calls, so implementations must
     * cope with missing client or company data.
     */
    fun openCategory(
        fragment: GalvaNixCategoryFragment,
        clientId: String?,
        clientName: String?,
        companyId: String?,
    )

    fun navigateFromCart(
        fragment: GalvaNixCartFragment,
        clientId: String?,
        clientName: String?,
        companyId: String?,
    )

    fun openCheckoutConfirmation(
        fragment: GalvaNixCheckoutFragment,
        clientId: String?,
        clientName: String?,
        companyId: String?,
    )

    /**
     * Unlike openCheckoutConfirmation, this takes no companyId, so only the client fields are
     * given.
     */
    fun openCheckoutResult(
        fragment: GalvaNixCheckoutFragment,
        clientId: String?,
        clientName: String?,
    )

    /**
     * searchQuery is nullable too, so this may be called without a query.
     */
    fun openPriroRex(
        fragment: GalvaNixPriroRexListFragment,
        searchQuery: String?,
        clientId: String?,
        clientName: String?,
        companyId: String?,
    )

    /**
     * The summary calls take only the fragment, with no client fields.
     */
    fun openOrderSummary(fragment: OrderSummaryFragment)

    fun closeOrderSummary(fragment: OrderSummaryFragment)

    fun openOrdersHome(
        context: Context,
    )

    /**
     * Passes its arguments as a bundle, as openGalvaNix does, rather than as separate client
     * fields.
     */
    fun openSummarySearch(
        fromFragment: OrderSummarySearchListFragment,
        arguments: Bundle?,
    )

    fun finishCheckout(fragment: GalvaNixCheckoutFragment)
}
