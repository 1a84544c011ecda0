/*
 * Holds the order to display and a feature flag. The order is posted into LiveData at
 * construction, so observers receive it as soon as they subscribe.
 */
package app.orders.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.priratra.ontap.datasource.orders.model.OrderModel
import flags.FeatureFlag

class OrderDetailsViewModel(orderModel: OrderModel, pocDetailsCardsVisibilityFeatureFlag: FeatureFlag) : ViewModel() {
    val cardsVisibilityFlag = pocDetailsCardsVisibilityFeatureFlag
    val orderLiveData = MutableLiveData<OrderModel>()

    init {
        orderLiveData.value = orderModel
    }
}
