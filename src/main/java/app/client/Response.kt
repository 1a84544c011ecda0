package app.client

import overriding.ConflictHandler

/**
 * Carries exactly one packet as its payload.
 */
class Response(val payload: Packet) : ConflictHandler()
