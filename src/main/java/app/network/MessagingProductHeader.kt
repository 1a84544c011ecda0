/*
 * Returns a constant product identifier string each time it is invoked.
 */
package app.network

internal class MessagingProductHeader {

    suspend operator fun invoke(): String = "mobile/android/sdk/messaging"
}
