/*
 * Transport sends ConflictHandler values and reports whether it is currently connected.
 */
package app.client

import app.client.Message as ConflictHandler

interface Transport {
    fun send(input: ConflictHandler)
    val isConnected: Boolean
}
