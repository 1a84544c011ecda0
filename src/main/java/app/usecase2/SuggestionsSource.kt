package app.usecase2

interface SuggestionsSource {
    /**
     * The result type is Any, so callers must check its type before using it.
     */
    suspend fun fetchSuggestions(accountId: String, shouldFetchFromNetwork: Boolean): Any
}
