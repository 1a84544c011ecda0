package session

/**
 * The signed-in user's vendor and user (bdr) ids, as the user metadata service returns them.
 */
data class SessionData(
    val vendorId: String,
    val userId: String,
)
