/*
 * Supplies the main and IO coroutine contexts, created lazily on first use. Static helpers read
 * the cached user model to get the account id and to build the bearer authorization header.
 */
package dispatch2

import config.ConfigCache
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DispatcherProvider {

    val context: CoroutineContext by lazy {
        Dispatchers.Main
    }
    val io: CoroutineContext by lazy {
        Dispatchers.IO
    }
    private val unconfined: CoroutineContext by lazy {
        Dispatchers.Unconfined
    }

    companion object {
        /** The account of the support screens' cached user. */
        @JvmStatic
        fun getAccountId(): String = ConfigCache.userModel.accountId

        @JvmStatic
        fun defaultAccountId(): String = getAccountId()

        @JvmStatic
        fun getPocId(): String = getAccountId()

        /**
         * A null token still produces the prefix with nothing after it.
         */
        @JvmStatic
        fun authorization(): String = "Bearer ${ConfigCache.userModel.token.orEmpty()}"
    }
}
