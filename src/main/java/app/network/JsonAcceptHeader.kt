/*
 * Returns the constant JSON media type each time it is invoked.
 */
package app.network

internal class JsonAcceptHeader {
    suspend operator fun invoke(): String = "application/json"
}
