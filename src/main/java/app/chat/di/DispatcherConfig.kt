/*
 * Bundles the main, IO and default coroutine dispatchers, defaulting to the standard Dispatchers.
 */
package app.chat.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class DispatcherConfig(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val io: CoroutineDispatcher = Dispatchers.IO,
    val default: CoroutineDispatcher = Dispatchers.Default
)
