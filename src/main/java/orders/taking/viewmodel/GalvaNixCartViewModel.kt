/*
 * Holds the cart screen's state: it loads a cart simulation, applies quantity changes, and
 * publishes the cart lines, subtotal, minimum order, a warning text and error events through
 * LiveData. The initial load goes through loadItems and getCartItemsCoroutine, and changes go
 * through updateCart. Both end in handleCartResponse, which turns a Result<CartSimulationModel>
 * into posted values. updateCart reads the current SuccessState to merge quantities, so it depends
 * on an earlier load having filled _cartItemsState. selectedItem is kept for undoDeleteCoroutine,
 * which sends that line's quantity back through updateCart.
 */
package orders.taking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priratra.ontap.datasource.common.getHttpErrorCodeFromException
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import app.cart.model.CartContentModel
import app.cart.model.CartSimulationModel
import app.cart.model.MinimumOrderModel
import errors.ErrorType
import errors.MessageModule
import events.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oblanex.TicketViewHelpers.Companion.toComboCartModel as toCartItem
import oblanex.TicketViewHelpers.Companion.toItemCartModel as toOrderItem
import ui.model.CartListModel
import app.coroutine.NetworkStateMonitor
import app.checkout.request.CartBodyRequestModel
import galvanix.usecase.ItemsByAccountIdQuery
import galvanix.usecase.ItemsByAccountIdQueryAlt
import galvanix.usecase.ItemsByAccountIdQueryWithRequest
import flags.CatalogVisibility

/**
 * updateCart uses the update use case and launches on dispatcher, which defaults to
 * Dispatchers.IO. createSingleCartSimulationUseCase and networkHelper are public because
 * getCartItemsCoroutine reads them.
 */
class GalvaNixCartViewModel(
    val deleteCartByIdUseCase: ItemsByAccountIdQueryWithRequest,
    val createSingleCartSimulationUseCase: ItemsByAccountIdQuery,
    private val updateSingleCartSimulationUseCase: ItemsByAccountIdQueryAlt,
    val networkHelper: NetworkStateMonitor,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val galvaNixCatalogVisibility: CatalogVisibility,
) : ViewModel() {

    /**
     * Public rather than private because getCartItemsCoroutine posts LoadingState and
     * ApiResultError to it directly. handleCartResponse posts only EmptyState or SuccessState.
     */
    val _cartItemsState =
        MutableLiveData<RoomStateResult<List<CartListModel>>>()
    val cartItemsState: LiveData<RoomStateResult<List<CartListModel>>> get() = _cartItemsState

    /**
     * Starts at 0.0f. Only a successful response changes it, so a failed response leaves the last
     * subtotal in place.
     */
    private val _subtotal = MutableLiveData(0.0f)
    val subtotal: LiveData<Float> get() = _subtotal

    /**
     * Has no value until the first successful response.
     */
    private val _minimumOrder = MutableLiveData<MinimumOrderModel>()
    val minimumOrder: LiveData<MinimumOrderModel> get() = _minimumOrder

    /**
     * One-shot event carrying the first matching warning text from each successful response.
     */
    private val _statusMessage = SingleLiveEvent<String>().apply { value = "" }
    val statusMessage: LiveData<out String?> get() = _statusMessage

    /**
     * The Boolean is true only for the offline case of the initial load and false otherwise.
     * errorEvent and errorEvents both return this same event.
     */
    val _errorType = SingleLiveEvent<Pair<ErrorType, Boolean>?>().apply { value = null }
    val errorEvent: LiveData<Pair<ErrorType, Boolean>?> = _errorType
    val errorEvents get() = errorEvent

    /**
     * Public and never assigned in this class; undoDeleteCoroutine reads it to restore a line.
     */
    var selectedItem: CartListModel? = null

    /** Loads the cart's lines, subtotal and minimum order (loading first, an error when offline). */
    suspend fun loadItems(cartId: String, storeId: String) = getCartItemsCoroutine(this, cartId, storeId)


    /**
     * For example, items with quantities 2 and 0 plus one combo with quantity 1 give two lines,
     * with the item first and the combo after it, posted as SuccessState. If every quantity is 0,
     * it posts EmptyState.
     */
    fun handleCartResponse(result: Result<CartSimulationModel>) {
        val cart = result.getOrNull()
        if (cart != null) {
            // Lines with a quantity of 0 or less are dropped, so they never reach the list.
            val cartCombos = cart.combos.filter { it.quantity > 0 }
                .map { it.toCartItem() }
            val cartItems = cart.items.filter { it.quantity > 0 }
                .map { it.toOrderItem() }
            val allCartItems = cartItems + cartCombos
            val state: RoomStateResult<List<CartListModel>> =
                if (allCartItems.isEmpty()) EmptyState()
                else SuccessState(allCartItems)
            // First warning message that belongs to a known module
            val message = cart.messages?.firstOrNull { cartMessage ->
                cartMessage.type == "WARNING" &&
                    MessageModule.values().firstOrNull { it.value == cartMessage.module } != null
            }?.text ?: ""
            // postValue is used because callers run this off the main thread. Each field is posted
            // separately.
            _cartItemsState.postValue(state)
            _subtotal.postValue(cart.summary.subtotal)
            _minimumOrder.postValue(cart.minimumOrder)
            _statusMessage.postValue(message)
        } else {
            // On failure, only the list is cleared; the subtotal, minimum order and message keep
            // their previous values.
            val code = getHttpErrorCodeFromException(result.exceptionOrNull())
            // A 404 leaves the cart empty without reporting an error
            if (code != 404) {
                _errorType.postValue(ErrorType.GENERIC to false)
            }
            _cartItemsState.postValue(EmptyState())
        }
    }

    /**
     * Returns silently if either id is null. When offline, it posts NO_CONNECTION with false and
     * leaves the list unchanged.
     */
    fun updateCart(
        cartId: String?,
        storeId: String?,
        cartItemModel: CartListModel,
        quantity: Int
    ) {
        if (cartId == null || storeId == null) return
        viewModelScope.launch(dispatcher) {
            if (!networkHelper.isConnected()) {
                _errorType.postValue(ErrorType.NO_CONNECTION to false)
                return@launch
            }
            var quantity = quantity
            // Adds the quantity of another cart line holding the same item
            val originalItem =
                (_cartItemsState.value as? SuccessState<List<CartListModel>>)?.result?.firstOrNull {
                    it.itemPlatformId == cartItemModel.itemPlatformId && it.uuId != cartItemModel.uuId
                }
            // For example, setting a line to 2 while another line with the same itemPlatformId but
            // a different uuId holds 4 sends 6. Only the first such line is counted, and nothing
            // is added unless the state is SuccessState.
            if (originalItem != null) quantity += originalItem.itemQuantity
            // A non-blank itemPlatformId sends an items entry; otherwise the line is treated as a
            // combo and sent by comboPlatformId.
            val cart = if (cartItemModel.itemPlatformId.isNotBlank()) {
                CartBodyRequestModel(
                    items = listOf(
                        CartContentModel(
                            cartItemModel.itemPlatformId,
                            quantity
                        )
                    )
                )
            } else {
                CartBodyRequestModel(
                    combos = listOf(
                        CartContentModel(
                            cartItemModel.comboPlatformId,
                            quantity
                        )
                    ),
                )
            }
            // The response replaces the whole list, subtotal and message, and does not patch just
            // this one line.
            handleCartResponse(
                updateSingleCartSimulationUseCase.queryItemsWithOptions(
                    cartId,
                    storeId, cart
                )
            )
        }
    }
}
