/*
 * Hands out a separate DispatcherProvider instance each time the registry invokes it.
 */
package app.di12

import dispatch2.DispatcherProvider

object DispatcherProviderFactory : Function0<DispatcherProvider> {
    override fun invoke(): DispatcherProvider = DispatcherProvider()
}
