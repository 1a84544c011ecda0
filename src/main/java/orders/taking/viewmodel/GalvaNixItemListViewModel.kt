package orders.taking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.CartContentModel
import app.cart.model.ItemModel
import app.cart.model.OrderItem
import app.cart.model.PaginationResult
import app.galvanix.state.LoadState
import errors.ErrorType
import galvanix.usecase.GetItemsByCategoryAndAccountIdUseCase
import galvanix.usecase.GetPromotionsByAccountIdUseCase
import galvanix.usecase.ItemsByCategoryAndAccountQuery
import galvanix.usecase.ItemsPageQuery
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pages of a category's items, the promotions or the combos for the item list screen. The
 * fragment's accountId is the access token and its beesAccountId the account at the API.
 */
class GalvaNixItemListViewModel(
    val getItemsByCategoryUseCase: GetItemsByCategoryAndAccountIdUseCase,
    val getCombosUseCase: ItemsPageQuery,
    val getPromotionsUseCase: GetPromotionsByAccountIdUseCase,
    private val searchUseCase: ItemsByCategoryAndAccountQuery,
) : ViewModel() {

    val itemsState = MutableLiveData<LoadState<PaginationResult<ItemModel>>?>()
    val combosState = MutableLiveData<LoadState<PaginationResult<OrderItem>>?>()
    val errorState = MutableLiveData<ErrorType>()
    val errorLiveData get() = errorState

    /** The total count of the last search and its query, read again by "show more". */
    val resultCountState = MutableLiveData<Pair<Int, String?>>()

    /** Cart lines whose quantities the returned combos take. */
    var selectedItems: List<CartContentModel> = emptyList()

    /** The list last loaded: SEARCH, PROMOTIONS, COMBOS or a category id. */
    var currentCategory: String? = null

    /** The list's running load or search, which the list's next search state cancels. */
    var searchJob: Job? = null

    var hasCategoryFilter = false

    fun loadItems(beesAccountId: String, page: Int, accountId: String, categoryId: String) {
        currentCategory = categoryId
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            GetItemsCoroutine(this@GalvaNixItemListViewModel, beesAccountId, accountId, categoryId, page).run()
        }
    }

    fun loadPromotions(page: Int, beesAccountId: String, accountId: String) {
        currentCategory = PROMOTIONS
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            GetPromotionsCoroutine(this@GalvaNixItemListViewModel, beesAccountId, accountId, page).run()
        }
    }

    fun loadCombos(page: Int, beesAccountId: String, accountId: String) {
        currentCategory = COMBOS
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            GetCombosCoroutine(this@GalvaNixItemListViewModel, beesAccountId, accountId, page).run()
        }
    }

    /** Runs one search at a time: a new search cancels the one still running. */
    fun search(page: Int, accountId: String, beesAccountId: String, categoryId: String?, query: String) {
        currentCategory = SEARCH
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            itemsState.postValue(LoadState.Loading)
            val filter = categoryId.takeIf { hasCategoryFilter }
            val result = searchUseCase.queryItemsByCategoryAndAccount(beesAccountId, accountId, page, filter, query)
            if (result.isFailure) {
                errorState.postValue(ErrorType.GENERIC)
            }
            val total = result.getOrNull()?.let { it.pagination?.totalElements ?: it.items.size } ?: 0
            resultCountState.postValue(total to query)
            itemsState.postValue(mapItems(result))
        }
    }

    /** A loaded page becomes Loaded; a failure leaves the list as it is (errorState tells it). */
    fun <T> mapItems(result: Result<PaginationResult<T>>): LoadState<PaginationResult<T>>? =
        result.getOrNull()?.let { LoadState.Loaded(it) }

    companion object {
        const val SEARCH = "SEARCH"
        const val PROMOTIONS = "PROMOTIONS"
        const val COMBOS = "COMBOS"
    }
}
