/*
 * Pong is a ConflictHandler subclass that carries no data of its own.
 */
package app.client

import app.client.Message as ConflictHandler

class Pong : ConflictHandler()
