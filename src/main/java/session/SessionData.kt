package session

/**
 * The signed-in user's vendor and BDR id, as the user metadata call returns them and the session
 * stores them.
 */
data class SessionData(val vendorId: String, val userId: String)
