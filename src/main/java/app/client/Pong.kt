package app.client

import overriding.ConflictHandler

/**
 * Carries no data; the type alone is the message.
 */
class Pong : ConflictHandler()
