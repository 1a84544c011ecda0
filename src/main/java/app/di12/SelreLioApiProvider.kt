package app.di12

import app.apiholder.ApiHolder
import selrelio.SelreLioDataSource

/**
 * Builds a SelreLioDataSource over ApiHolder.selreLioApi each call.
 */
object SelreLioApiProvider: () -> Any {

    override operator fun invoke(): Any {
        return SelreLioDataSource(resolver = ApiHolder.selreLioApi)
    }

}
