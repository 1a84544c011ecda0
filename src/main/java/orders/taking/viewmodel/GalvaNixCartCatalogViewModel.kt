/*
 * Loads a cart or upserts one item into it through two use cases, and sends both results through
 * handleCartResponse. That method publishes the combined entries and their summed quantity as
 * LiveData. Each call launches in viewModelScope, which runs on the main dispatcher, so setting
 * value directly there is allowed.
 */
package orders.taking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.mapper.toRequestItems
import app.cart.model.CartContentModel
import app.cart.model.CartModel
import app.checkout.request.CartRequestModel as CartItemsRequestModel
import com.priratra.ontap.datasource.common.getHttpErrorCodeFromException
import kotlinx.coroutines.launch
import galvanix.usecase.OrderQuery
import galvanix.usecase.GalvaNixQuery

class GalvaNixCartCatalogViewModel(
    private val getCartsByAccountIdUseCase: OrderQuery,
    private val upsertCartUseCase: GalvaNixQuery
) : ViewModel() {

    val cartCount: MutableLiveData<Int> = MutableLiveData(0)
    val cartItems = MutableLiveData<List<CartContentModel>>()
    var cartFetched = false

    fun getCartItems(accountId: String, visitId: String) {
        viewModelScope.launch {
            val result = getCartsByAccountIdUseCase.queryOrder(accountId, visitId)
            handleCartResponse(result)
        }
    }

    fun upsertCart(type: CartItemType, item: CartContentModel, accountId: String, visitId: String) {
        viewModelScope.launch {
            // The type only decides whether the converted item goes in the combos field or the
            // items field of the request.
            val request = when (type) {
                CartItemType.COMBO -> CartItemsRequestModel(combos = toRequestItems(item))
                CartItemType.ITEM -> CartItemsRequestModel(items = toRequestItems(item))
            }
            val result = upsertCartUseCase.queryGalvaNix(accountId, visitId, request)
            handleCartResponse(result)
        }
    }

    fun handleCartResponse(result: Result<CartModel>) {
        if (result.isSuccess) {
            // A success whose value is null leaves both LiveData values as they were.
            result.getOrNull()?.let { model ->
                val list = model.items + model.combos
                val itemsCount = list.sumOf { it.quantity }

                cartCount.value = itemsCount
                cartItems.value = list
            }
        } else {
            // A 404 means no cart exists, so the list is emptied too; any other failure zeroes
            // only the count and keeps the last shown list.
            val isNotFoundError =
                getHttpErrorCodeFromException(result.exceptionOrNull()) == 404

            if (isNotFoundError) {
                cartCount.value = 0
                cartItems.value = emptyList()
            } else {
                cartCount.value = 0
            }
        }
    }

    enum class CartItemType { COMBO, ITEM }
}
