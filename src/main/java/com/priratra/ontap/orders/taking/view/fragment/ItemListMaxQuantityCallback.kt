/*
 * Passes the max-quantity flag and the fragment to the item list's companion snackbar helper.
 */
package com.priratra.ontap.orders.taking.view.fragment

class ItemListMaxQuantityCallback(private val fragment: GalvaNixItemListFragment) :
    (Boolean) -> Unit {
    override fun invoke(maxQuantityReached: Boolean) {
        GalvaNixItemListFragment.showMaxQuantitySnackbar(fragment, maxQuantityReached)
    }
}
