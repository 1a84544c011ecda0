/*
 * Load-state snapshot; the post helpers set a status and only the one matching field.
 */
package app.result2

class Resource<D>(
    val status: Status,
    val data: D? = null,
    val error: Throwable? = null,
    val errorCode: Int = 0,
    val progress: Int = 0,
) {
    enum class Status {
        LOADING, SUCCESS, ERROR, FLOW_PRIMARY, FLOW_SECONDARY,
    }
}
