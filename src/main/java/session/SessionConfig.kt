package session

import app.chat.di.DispatcherConfig
import storage.KeyValueStore
import java.util.concurrent.TimeUnit

/**
 * Session configuration with a thirty-minute default session timeout.
 */
internal class SessionConfig(keyValueStore: KeyValueStore, dispatcherConfig: DispatcherConfig) {
    private companion object {
        /**
         * 30 minutes is 1,800,000 milliseconds.
         */
        val defaultSessionTimeoutInMillis = TimeUnit.MINUTES.toMillis(30)
    }
}
