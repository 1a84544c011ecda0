package app.client

/**
 * A message that the client sends or receives over its [Transport]: [Request], [Response], [Ping],
 * [Pong] or [Notice].
 */
abstract class Message
