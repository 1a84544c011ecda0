package app.client

import overriding.ConflictHandler

/**
 * Pairs a title string with one packet.
 */
class Notice(val title: String, val packet: Packet) : ConflictHandler()
