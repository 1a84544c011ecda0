package selrelio.service

import selrelio.SelreLioDataSource

/** Hands the sales representatives' data source to the screen that lists them. */
class SalesRepresentativeService(val repository: SelreLioDataSource) {

    val dataSource: SelreLioDataSource
        get() = repository
}
