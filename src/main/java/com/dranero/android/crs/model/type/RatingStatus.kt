package com.dranero.android.crs.model.type

/**
 * A ticket's rating status as the ticket history and details carry it.
 */
enum class RatingStatus(val status: String) {
    READY("READY")
}
