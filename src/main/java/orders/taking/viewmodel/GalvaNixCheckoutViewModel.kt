/*
 * Loads a checkout screen's state from a cart simulation and starts order placement.
 * getCheckoutState launches loadSingleCartSimulation, which checks the connection, fetches the
 * simulation off the main thread, then loads credit and maps products in parallel before
 * publishing a Ready state on checkoutState. Failures reach observers through errorEvent.
 * placeOrder runs PlaceOrderCoroutine in viewModelScope with this view model. The cartSimulation
 * field is set by the load and read by saveLocalOrder, so a save only does work after a simulation
 * has been stored.
 */
package orders.taking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.cart.model.CartSimulationModel
import app.cart.model.FreeGoodsModel
import app.cart.model.PlaceOrderResponseModel
import app.checkout.request.CartBodyRequestModel
import app.coroutine.NetworkStateMonitor
import app.galvanix.state.GalvaNixCheckoutUiState
import app.galvanix.state.GalvaNixError
import app.galvanix.state.GalvaNixState
import app.payment.FeeType
import oblanex.TicketViewHelpers.Companion.toComboCartModel as toCartItem
import oblanex.TicketViewHelpers.Companion.toItemCartModel as toOrderItem
import errors.ErrorType
import flags.FeatureFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import events.SingleLiveEvent
import galvanix.usecase.AccountQuery
import galvanix.usecase.ItemsByAccountIdQuery
import galvanix.usecase.ItemsByFilterQuery
import orders2.OrderSaver
import ui.model.DeliveryWindowsUiModel
import ui.model.PaymentMethodsUiModel

/**
 * The three query and save collaborators are called only from loadSingleCartSimulation and
 * saveLocalOrder. The feature flag only gates the free-goods button.
 */
class GalvaNixCheckoutViewModel(
    private val createSingleCartSimulationUseCase: ItemsByAccountIdQuery,
    private val getCreditByAccountIdUseCase: AccountQuery,
    internal val placeOrderUseCase: ItemsByFilterQuery,
    private val saveOrderByBdrUseCase: OrderSaver,
    private val galvaNixFreeGoodsButtonFeatureFlag: FeatureFlag,
    private val networkHelper: NetworkStateMonitor,
): ViewModel() {

    // Last loaded cart simulation, used when saving the order.
    internal var cartSimulation: CartSimulationModel? = null
    /**
     * Simulation, credit and mapping work runs on this dispatcher. LiveData writes with value
     * happen back in the caller's context, which must be the main thread, as viewModelScope
     * provides.
     */
    internal val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    private val _checkoutState = MutableLiveData<GalvaNixCheckoutUiState>(GalvaNixCheckoutUiState())
    val checkoutState: LiveData<GalvaNixCheckoutUiState> = _checkoutState
    /**
     * Exposes the same MutableLiveData as checkoutState, so holders of it can write the state
     * directly.
     */
    val checkoutStateLiveData get() = _checkoutState

    private val _uiState = MutableLiveData<GalvaNixError>()
    val uiState: LiveData<GalvaNixError> = _uiState
    val uiStateLive get() = _uiState


    /**
     * Each pair holds the error type and a flag. In this class the flag is true only for
     * NO_CONNECTION.
     */
    private val _errorEvent = SingleLiveEvent<Pair<ErrorType, Boolean>?>()
    val errorEvent: LiveData<Pair<ErrorType, Boolean>?> = _errorEvent
    val errorEventLive get() = errorEvent

    val freeGoodsLive = MutableLiveData<List<FreeGoodsModel>>()

    init {
        // Starts as null, meaning no error has been raised yet.
        _errorEvent.value = null
    }

    /** Simulates the cart as it stands (an empty request body) and loads the checkout state. */
    fun getCheckoutState(beesAccountId: String?, accountId: String?) {
        // The first argument becomes the simulation's account id and the second its location id.
        viewModelScope.launch { loadSingleCartSimulation(beesAccountId, accountId, CartBodyRequestModel()) }
    }

    /** Places the cart's order with the selected delivery window, payment method and free goods. */
    fun placeOrder(accountId: String, orderNote: String) {
        viewModelScope.launch { PlaceOrderCoroutine(this@GalvaNixCheckoutViewModel, accountId, orderNote).run(this) }
    }

    /**
     * Returns the total of the first charge whose type string equals the enum name, so
     * DELIVERY_DATE_FEE matches a charge typed "DELIVERY_DATE_FEE". It returns null when the cart,
     * summary, charges or a match is missing.
     */
    private fun getFeeAmount(cartSimulation: CartSimulationModel? , type: FeeType): Float? {
        return cartSimulation?.summary?.charges?.find { charge ->
            charge.type == type.name
        }?.total
    }

    suspend fun loadSingleCartSimulation(
        accountId: String?,
        locationId: String?,
        cartBody: CartBodyRequestModel?,
        paymentMethodUi: PaymentMethodsUiModel? = null,
        deliveryWindowsUi: DeliveryWindowsUiModel? = null
    ){
        // Early return: no connection
        if (!networkHelper.isConnected()){
            // postValue delivers asynchronously. The function returns at once and leaves the state
            // untouched.
            _errorEvent.postValue(Pair(ErrorType.NO_CONNECTION ,true))
            return
        }
        // Missing ids end the load silently, with no error event and no state change.
        if (accountId == null || locationId == null) return
        val cartSimulation = withContext(defaultDispatcher) {
            // A failed query becomes null through getOrNull. A null body is replaced by an empty
            // request.
            createSingleCartSimulationUseCase.queryItemsWithFilter(accountId ,locationId, cartBody ?: CartBodyRequestModel()).getOrNull()
        }

        // An empty cart with no items and no combos is handled like a failure. The state is set to
        // Loading and a GENERIC error is posted.
        if (cartSimulation == null || (
                    cartSimulation.items.isEmpty() && cartSimulation.combos.isEmpty())){
            _checkoutState.value = _checkoutState.value?.copy(
                state = GalvaNixState.Loading)
            _errorEvent.postValue(Pair(ErrorType.GENERIC ,false))
            return
        }
        // coroutineScope returns only after all three async tasks finish. If one throws, the
        // others are cancelled and the exception leaves this function.
        coroutineScope {
            // Assign CartSimulation Response
            this@GalvaNixCheckoutViewModel.cartSimulation = cartSimulation

            // Get credit by account id
            val creditDeferred = async(defaultDispatcher) {
                getCreditByAccountIdUseCase.queryAccount(locationId ,accountId).getOrNull()
            }
            // Map items and combos to products
            val productsDeferred = async(defaultDispatcher) {
                val items = cartSimulation.items.map { it.toOrderItem() }
                val combos = cartSimulation.combos.map { it.toCartItem() }
                (combos + items)
            }
            val productsQuantityDeferred = async(defaultDispatcher) {
                val items = cartSimulation.items.sumOf { it.quantity }
                val combos = cartSimulation.combos.sumOf { it.quantity }
                // Sums quantities, not lines. For example, items of 2 and 3 plus one combo of 1
                // give 6.
                items + combos
            }
            val deliveryFee = getFeeAmount(cartSimulation , FeeType.DELIVERY_DATE_FEE)
            val paymentFee = getFeeAmount(cartSimulation , FeeType.PAYMENT_METHOD_FEE)

            // With no current state the function leaves the value null and skips the update. The
            // scope still waits for the started tasks.
            val currentState = _checkoutState.value ?: run{
                _checkoutState.value = null
                return@coroutineScope
            }
            val cartSelectedItems = productsDeferred.await()
            val totalQuantity = productsQuantityDeferred.await()
            val credit = creditDeferred.await()
            val rewards = cartSimulation.rewards
            val cartSummaryModel = cartSimulation.summary
            // An explicit argument wins. Otherwise the previously selected payment method and
            // delivery windows are kept.
            val selectPaymentMethod = paymentMethodUi ?: checkoutState.value?.selectedPaymentMethod
            val selectedDeliveryWindows = deliveryWindowsUi ?: checkoutState.value?.selectedDeliveryWindows
            val freeGoodsList = cartSimulation.freeGoods
            // The button shows only when the flag is enabled and the simulation returned at least
            // one free good.
            val isFreeGoodsButton = galvaNixFreeGoodsButtonFeatureFlag.isEnabled() && freeGoodsList.isNotEmpty()

            val updateCheckoutState = currentState.copy(
                products = cartSelectedItems,
                productsCount = totalQuantity,
                rewards = rewards,
                summary = cartSummaryModel,
                credit = credit,
                state = GalvaNixState.Ready,
                selectedPaymentMethod = selectPaymentMethod,
                selectedDeliveryWindows = selectedDeliveryWindows,
                isFreeGoodsButtonEnabled = isFreeGoodsButton,
                paymentFee = paymentFee,
                deliveryFee = deliveryFee,
                freeGoods = freeGoodsList
            )
            _checkoutState.value = updateCheckoutState
        }
    }

    internal suspend fun saveLocalOrder(accountId: String ,placeOrderResponse: PlaceOrderResponseModel){
        // Does nothing until a simulation has been stored. The comment field falls back to an
        // empty string when no payment method is selected.
        cartSimulation?.let { cartSimulation ->
            saveOrderByBdrUseCase.saveOrder(
                accountId = accountId,
                customerName = placeOrderResponse.order.number,
                cartItems = cartSimulation.items,
                comboItems = cartSimulation.combos,
                summary = cartSimulation.summary,
                comment = checkoutState.value?.selectedPaymentMethod?.model?.paymentMethod ?: "",
                deliveryDate = placeOrderResponse.order.deliveryDate
            )
        }
    }

}
