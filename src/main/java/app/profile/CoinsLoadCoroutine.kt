/*
 * Loads coins on the IO dispatcher and posts the list to _coins.
 */
package app.profile

import kotlinx.coroutines.withContext

suspend fun CoinsViewModel.getCoins() {
    withContext(dispatcherIo) {
        val coins = getCoinsUseCase.invoke()
        _coins.postValue(coins)
    }
}
