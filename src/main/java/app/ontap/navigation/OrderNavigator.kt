/*
 * Routes between the order screens. The summary routes go through the navigation controller found
 * for the calling fragment and a destination id. The order-taking routes instead push fragments
 * into one container of the host activity's support fragment manager with add, so each earlier
 * screen stays beneath the new one, and every push goes on the back stack so that back undoes it.
 * Account data reaches the next screen through argument bundles whose keys the receiving fragments
 * must read exactly. Two entry points start the order-taking activity, and each sets the same
 * boolean extra to a different value.
 */
package app.ontap.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.NavigationHelper
import app.navigation.impl.NavigationHelperImpl
import orders.navigation.OrderNavigator as OrderNavigation
import com.priratra.beesforce.R
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment
import com.priratra.ontap.orders.taking.view.GalvaNixActivity
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCheckoutFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixDeliveryWindowsFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixFreeGoodsFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPaymentMethodFragment

class OrderNavigator : OrderNavigation {
    /**
     * Each navigator creates its own helper, and only the summary routes use it; the order-taking
     * routes use fragment transactions instead.
     */
    private val navigationHelper: NavigationHelper = NavigationHelperImpl()

    /**
     * Moves from the summary search list to the order details destination, passing args as that
     * destination's arguments; null args means none are passed.
     */
    override fun openSummarySearch(
        fragment: OrderSummarySearchListFragment,
        args: Bundle?
    ) {
        navigationHelper.findNavController(fragment)
            .navigate(R.id.ordersDetailsFragment, args)
    }

    /**
     * Navigates from the summary fragment to the summary search destination without any arguments.
     */
    override fun openOrderSummary(fragment: OrderSummaryFragment) {
        navigationHelper.findNavController(fragment)
            .navigate(R.id.orderSummarySearchFragment)
    }

    /**
     * Opens checkout on top of the cart and hands it the three account values under the same keys
     * that openCategory uses for the cart.
     */
    override fun navigateFromCart(
        fragment: GalvaNixCartFragment,
        beesAccountId: String?,
        accountId: String?,
        accountName: String?
    ) {
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // run while the cart is attached to its activity.
        val fragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager

        val fragmentToLoad: Fragment = GalvaNixCheckoutFragment()

        val bundle = Bundle().apply {
            putString("BEES_ACCOUNT_ID_EXTRA", beesAccountId)
            putString("ACCOUNT_ID_EXTRA", accountId)
            putString("ACCOUNT_NAME_EXTRA", accountName)
        }
        fragmentToLoad.arguments = bundle

        fragmentManager.beginTransaction().apply {
            // The arguments are enter, exit, pop enter and pop exit, so the two zeros mean going
            // back plays no animation.
            setCustomAnimations(
                R.anim.slide_in_fragment,
                R.anim.slide_out_fragment,
                0, 0
            )
            // add keeps the cart in the container under checkout, and the tag is the checkout
            // class name, so a lookup by tag must use that name.
            add(
                R.id.order_taking_fragment_container_view, fragmentToLoad,
                GalvaNixCheckoutFragment::class.java.name
            )
            // The entry is named after the screen being left; back pops this transaction, which
            // removes checkout and shows the cart again.
            addToBackStack(GalvaNixCartFragment::class.java.name)
            commit()
        }
    }

    /**
     * Opens the category screen from its newInstance factory with four values; unlike the other
     * pushes, it sets no custom animations.
     */
    override fun openPriroRex(
        fragment: GalvaNixPriroRexListFragment,
        beesAccountId: String?,
        accountId: String?,
        clientType: String?,
        orderType: String?
    ) {
        val fragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager

        val fragmentToLoad: GalvaNixCategoryFragment = GalvaNixCategoryFragment.newInstance(
            beesAccountId,
            accountId,
            clientType,
            orderType
        )

        fragmentManager.beginTransaction().apply {
            add(
                R.id.order_taking_fragment_container_view, fragmentToLoad,
                GalvaNixCategoryFragment::class.java.name
            )
            addToBackStack(GalvaNixCategoryFragment::class.java.name)
            commit()
        }
    }

    override fun openCategory(
        fragment: GalvaNixCategoryFragment,
        beesAccountId: String?,
        accountId: String?,
        accountName: String?
    ) {
        val fragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager

        val fragmentToLoad: Fragment = GalvaNixCartFragment()

        val bundle = Bundle().apply {
            putString("BEES_ACCOUNT_ID_EXTRA", beesAccountId)
            putString("ACCOUNT_ID_EXTRA", accountId)
            putString("ACCOUNT_NAME_EXTRA", accountName)
        }
        fragmentToLoad.arguments = bundle

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_fragment,
                R.anim.slide_out_fragment,
                0, 0
            )
            add(
                R.id.order_taking_fragment_container_view, fragmentToLoad,
                GalvaNixCartFragment::class.java.name
            )
            // Named after the category screen, the one being left, matching the tag used by
            // openPriroRex.
            addToBackStack(GalvaNixCategoryFragment::class.java.name)
            commit()
        }
    }

    /**
     * Pushes the payment method screen over checkout with only the two account ids and no account
     * name.
     */
    override fun openCheckoutResult(
        fragment: GalvaNixCheckoutFragment,
        beesAccountId: String?,
        accountId: String?
    ) {
        val fragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager

        val fragmentToLoad: Fragment = GalvaNixPaymentMethodFragment()

        val bundle = Bundle().apply {
            putString("BEES_ACCOUNT_ID_EXTRA", beesAccountId)
            putString("ACCOUNT_ID_EXTRA", accountId)
        }
        fragmentToLoad.arguments = bundle

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_fragment,
                R.anim.slide_out_fragment,
                0, 0
            )
            add(
                R.id.order_taking_fragment_container_view, fragmentToLoad,
                GalvaNixPaymentMethodFragment::class.java.name
            )
            addToBackStack(GalvaNixCheckoutFragment::class.java.name)
            commit()
        }
    }

    /**
     * Pushes the delivery windows screen over checkout and adds the summary total as a string
     * under its own key.
     */
    override fun openCheckoutConfirmation(
        fragment: GalvaNixCheckoutFragment,
        beesAccountId: String?,
        accountId: String?,
        orderSummaryTotal: String?
    ) {
        val fragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager

        val fragmentToLoad: Fragment = GalvaNixDeliveryWindowsFragment()

        val bundle = Bundle().apply {
            putString("BEES_ACCOUNT_ID_EXTRA", beesAccountId)
            putString("ACCOUNT_ID_EXTRA", accountId)
            putString("ORDER_TAKING_SUMMARY_TOTAL", orderSummaryTotal)
        }
        fragmentToLoad.arguments = bundle

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_fragment,
                R.anim.slide_out_fragment,
                0, 0
            )
            // This tag is a fixed string rather than one taken from the class, so any lookup by
            // tag must use this exact text.
            add(
                R.id.order_taking_fragment_container_view, fragmentToLoad,
                "com.priratra.ontap.orders.taking.view.fragment.GalvaNixDeliveryWindowFragment"
            )
            addToBackStack(GalvaNixCheckoutFragment::class.java.name)
            commit()
        }
    }

    /**
     * Pushes the free goods screen over checkout without any arguments bundle.
     */
    override fun finishCheckout(fragment: GalvaNixCheckoutFragment) {
        val fragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager

        val fragmentToLoad: Fragment = GalvaNixFreeGoodsFragment()

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_fragment,
                R.anim.slide_out_fragment,
                0, 0
            )
            add(
                R.id.order_taking_fragment_container_view, fragmentToLoad,
                GalvaNixFreeGoodsFragment::class.java.name
            )
            addToBackStack(GalvaNixCheckoutFragment::class.java.name)
            commit()
        }
    }

    /**
     * Starts the order-taking activity with the caller's args plus the boolean extra set to false.
     */
    override fun openGalvaNix(context: Context, args: Bundle) {
        val isPriroRex: Boolean? = false
        val intent = Intent(context, GalvaNixActivity::class.java)
        // args are copied first, so the boolean put after them overwrites any value args held
        // under that key.
        intent.putExtras(args)
        intent.putExtra("IS_BDR_CLIENTS_EXTRA", isPriroRex)
        context.startActivity(intent)
    }

    /**
     * Navigates from the order summary to the pocsWithoutOrdersTodayFragment destination without
     * any arguments.
     */
    override fun closeOrderSummary(fragment: OrderSummaryFragment) {
        navigationHelper.findNavController(fragment)
            .navigate(R.id.pocsWithoutOrdersTodayFragment)
    }

    /**
     * Starts the order-taking activity with only the boolean extra, set to true, and no other
     * extras.
     */
    override fun openOrdersHome(context: Context) {
        val isPriroRex: Boolean? = true
        val intent = Intent(context, GalvaNixActivity::class.java)
        intent.putExtra("IS_BDR_CLIENTS_EXTRA", isPriroRex)
        context.startActivity(intent)
    }
}
