package app.chat.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each dispatcher defaults to the matching kotlinx Dispatchers one.
 */
class DispatcherConfig(
    main: CoroutineDispatcher = Dispatchers.Main,
    io: CoroutineDispatcher = Dispatchers.IO,
    default: CoroutineDispatcher = Dispatchers.Default
)
