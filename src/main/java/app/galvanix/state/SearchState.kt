package app.galvanix.state

/**
 * Current [String] of the model update search or the initial state [SearchState.Initial]
 */
sealed class SearchState {
    /**
     * An empty query remains Search; nothing maps it to ClearedSearch.
     */
    data class Search(val query: String) : SearchState()
    object ClearedSearch : SearchState()
    object Initial : SearchState()
}
