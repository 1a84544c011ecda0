/*
 * Loads a customer's product categories for a store and exposes them as LoadState LiveData, with
 * one-shot error events. The connectivity check runs before the coroutine starts, so when offline
 * no Loading state is posted and the last state stays. When online, it posts Loading, then Loaded,
 * and a failure still ends in Loaded with an empty list.
 */
package orders.taking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import galvanix.GetAllProductCategoriesUseCase
import app.cart.model.ProductCategoryModel
import errors.ErrorType
import events.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.coroutine.NetworkStateMonitor
import app.galvanix.state.LoadState

/**
 * The dispatcher defaults to Dispatchers.IO and runs the use-case call.
 */
class GalvaNixCategoryListViewModel(
    private val getProductsCategoriesUseCase: GetAllProductCategoriesUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkHelper: NetworkStateMonitor,
) : ViewModel() {

    /**
     * Public mutable backing for categoriesState.
     */
    val _categoriesState = MutableLiveData<LoadState<List<ProductCategoryModel>>>()
    val categoriesState: LiveData<LoadState<List<ProductCategoryModel>>> get() = _categoriesState

    /**
     * One-shot error event that starts as null.
     */
    private val _errorState = SingleLiveEvent<ErrorType>().apply { value = null }
    val errorState: LiveData<ErrorType> = _errorState

    fun loadCategories(customerID: String, storeId: String) {
        if (!networkHelper.isConnected()) {
            _errorState.postValue(ErrorType.NO_CONNECTION)
            return
        }
        viewModelScope.launch(dispatcher) {
            _categoriesState.postValue(LoadState.Loading)
            val categories = getProductsCategoriesUseCase
                .invoke(customerID, storeId)
            // A failure posts GENERIC and then Loaded(emptyList()), so observers leave the loading
            // state either way.
            val result = categories.getOrNull() ?: run {
                _errorState.postValue(ErrorType.GENERIC)
                emptyList()
            }
            _categoriesState.postValue(LoadState.Loaded(result))
        }
    }
}
