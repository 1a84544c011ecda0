package com.dranero.android.crs.model.type

/**
 * Codes that a support request error carries (ChainedException.code) besides the backend's: EMPTY
 * marks a history with no request at all, which the history screen shows as its empty state.
 */
enum class ErrorStatusCode(val code: Int) {
    EMPTY(204)
}
