/*
 * Request is a ConflictHandler subclass that pairs a primary Packet with a secondary Packet and
 * exposes a headers list.
 */
package app.client

import app.client.Message as ConflictHandler

class Request(
    val primary: Packet,
    val secondary: Packet
) : ConflictHandler() {
    val headers: List<String> = listOf()
}
