/*
 * Reloads the checkout simulation for a cart and store, sending an empty request body.
 */
package orders.taking.viewmodel

import app.checkout.request.CartBodyRequestModel

suspend fun getCheckoutStateCoroutine(
    viewModel: GalvaNixCheckoutViewModel, cartId: String, storeId: String
) {
    val cart = CartBodyRequestModel()
    viewModel.loadSingleCartSimulation(cartId, storeId, cart)
}
