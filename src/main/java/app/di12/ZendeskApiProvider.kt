/*
 * Each invocation wraps ApiHolder.zendeskApi in a new ZendeskApi instance.
 */
package app.di12

import app.apiholder.ApiHolder
import api.ZendeskApi

object ZendeskApiProvider: () -> Any {

    override operator fun invoke(): Any {
        return ZendeskApi(ApiHolder.zendeskApi)
    }

}
