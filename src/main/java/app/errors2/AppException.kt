/*
 * A Throwable with only a message, not an Exception, so catch (e: Exception) misses it.
 */
package app.errors2

class AppException(message: String) : Throwable(message)
