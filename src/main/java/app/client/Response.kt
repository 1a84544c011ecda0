/*
 * Response is a ConflictHandler subclass that wraps a single Packet payload.
 */
package app.client

import app.client.Message as ConflictHandler

class Response(val payload: Packet) : ConflictHandler()
