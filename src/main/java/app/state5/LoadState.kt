/*
 * Gives each load state an integer id; fromId(1) returns LOADING, while any other unknown id
 * returns null.
 */
package app.state5

enum class LoadState(var id: Int) {
    DEFAULT(0),
    LOADING(1),
    INACTIVE(2);

    companion object {
        fun fromId(id: Int): LoadState? {
            for (state in LoadState.values()) {
                if (state.id == id)
                    return state
            }
            return null
        }
    }
}
