package formsorder

import api.OrderApi
import app.network3.BaseNetworkDataSource

/** The account's orders that a support ticket can name. */
class FormsOrderService internal constructor(internal val api: OrderApi) : BaseNetworkDataSource()
