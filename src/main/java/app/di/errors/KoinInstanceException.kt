/*
 * Plain exception type that carries only the message it is given.
 */
package app.di.errors

class KoinInstanceException(msg: String) : Exception(msg)
