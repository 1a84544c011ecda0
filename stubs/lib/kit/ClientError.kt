// Stand-in for the Zendesk messaging SDK's client errors (not served by any registry); the tree's
// copy of the SDK names them kit.ClientError. EMPTY is the failure of a call that has no user.
package kit

class ClientError(message: String) : Exception(message) {
    companion object {
        val EMPTY = ClientError("No user")
    }
}
