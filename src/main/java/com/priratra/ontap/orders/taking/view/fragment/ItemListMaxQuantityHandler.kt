/*
 * Hands the max-reached flag and the fragment to the item list's shared snackbar helper.
 */
package com.priratra.ontap.orders.taking.view.fragment

class ItemListMaxQuantityHandler(
    private val fragment: GalvaNixItemListFragment
) : (Boolean) -> Unit {

    override fun invoke(maxReached: Boolean) {
        GalvaNixItemListFragment.showMaxQuantitySnackbar(fragment, maxReached)
    }
}
