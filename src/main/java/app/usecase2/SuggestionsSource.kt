package app.usecase2

import app.state.RoomStateResult
import dashboard.CategoryMidaLin

interface SuggestionsSource {
    /**
     * The account's KPI categories, as the aggregator adds them to the dashboard.
     */
    suspend fun fetchSuggestions(accountId: String, shouldFetchFromNetwork: Boolean): RoomStateResult<List<CategoryMidaLin>>
}
