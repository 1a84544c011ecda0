/*
 * Notice is a ConflictHandler subclass that carries a title together with a Packet.
 */
package app.client

import app.client.Message as ConflictHandler

class Notice(val title: String, val packet: Packet) : ConflictHandler()
