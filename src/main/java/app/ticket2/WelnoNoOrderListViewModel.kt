/*
 * Loads the customer's orders through the wrapped model and publishes the Resource it returns in
 * orders.
 */
package app.ticket2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.model.welnono.Orders
import kotlinx.coroutines.launch
import maintenance.Resource
import wrapper.WrappedModel

class WelnoNoOrderListViewModel(
        private val welnoNoOrderUseCase: WrappedModel
) : ViewModel() {

    private val _orders = MutableLiveData<Resource<List<Orders>>>()
    val orders = _orders

    fun getOrders(){
        viewModelScope.launch {
            // Each call launches a new fetch, and the finished result replaces whatever orders
            // held before.
            orders.value = welnoNoOrderUseCase.model.getOrders()
        }
    }
}
