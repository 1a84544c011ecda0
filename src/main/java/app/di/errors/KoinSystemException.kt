/*
 * Plain exception type that carries only the message it is given.
 */
package app.di.errors

class KoinSystemException(s: String) : Exception(s)
