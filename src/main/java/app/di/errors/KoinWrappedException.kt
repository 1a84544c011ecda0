/*
 * Exception that carries a message and an optional underlying cause exception.
 */
package app.di.errors

class KoinWrappedException(msg: String, e: Exception?) : Exception(msg, e)
