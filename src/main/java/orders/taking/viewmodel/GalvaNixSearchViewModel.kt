/*
 * Holds shared search-screen state with no dependencies. The views set most fields directly; the
 * class itself only routes a submitted SearchState through queryEvents and toggles search
 * enabling. hasSearched records whether any Search state has been submitted.
 */
package orders.taking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.model.ProductCategoryModel
import events.SingleLiveEvent
import java.util.ArrayDeque
import app.galvanix.state.SearchState

class GalvaNixSearchViewModel : ViewModel() {
    val selectedCategory = SingleLiveEvent<ProductCategoryModel>()
    val refreshEvent = SingleLiveEvent<Boolean>()
    val searchText = MutableLiveData<String>()
    /**
     * Has no initial value, so observers get null until something sets it.
     */
    val recentCategories = MutableLiveData<ArrayDeque<ProductCategoryModel>>()
    var hasSearched = false

    val isVisible = MutableLiveData(true)
    val isEmpty = MutableLiveData<Boolean>()

    val isRefreshing = MutableLiveData<Boolean>()


    val queryEvents = SingleLiveEvent<SearchState>()
    val isFilterOpen = MutableLiveData(false)
    val snackbarMessage = MutableLiveData<Pair<Int, String>?>()

    val isSearchEnabled = MutableLiveData(true)
    val isSearchActive = MutableLiveData(false)

    /**
     * Uses setValue, so it must be called on the main thread. hasSearched only ever turns true
     * here and is never reset.
     */
    fun submitQuery(state: SearchState) {
        queryEvents.value = state
        if (state is SearchState.Search) hasSearched = true
    }

    fun setSearchEnabled(searchEnabled: Boolean) {
        isSearchEnabled.value = searchEnabled
    }
}
