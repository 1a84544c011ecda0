/*
 * Each invocation wraps ApiHolder.formsOrder in a new FormsOrderService instance.
 */
package app.di12

import app.apiholder.ApiHolder
import formsorder.FormsOrderService

object FormsOrderApiProvider: () -> Any {

    override operator fun invoke(): Any {
        return FormsOrderService(ApiHolder.formsOrder)
    }

}
