package selrelio.service

import selrelio.SelreLioDataSource

/**
 * What the sales representatives screen reads its list through: the data source over the sales
 * representatives API.
 */
class SalesRepresentativeService(
    val repository: SelreLioDataSource
)
