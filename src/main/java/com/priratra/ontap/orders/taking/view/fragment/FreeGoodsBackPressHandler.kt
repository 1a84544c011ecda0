/*
 * Lets the free-goods screen's back action run the fragment's own back-press handling.
 */
package com.priratra.ontap.orders.taking.view.fragment

internal class FreeGoodsBackPressHandler(
    private val fragment: GalvaNixFreeGoodsFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) { onBackPressed() }
    }
}
