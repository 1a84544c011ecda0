package app.chat.state

import android.content.Intent
import app.dispatchers.IntentExtraProperty

/**
 * Intent keys for the ImageViewerActivity.
 */

internal object ImageViewerIntentKeys {
    /**
     * Image viewer intent key for credentials.
     */
    internal val credentialsProperty: IntentExtraProperty<String> = IntentExtraProperty("INTENT_CREDENTIALS")

    /**
     * Image viewer intent key for the image URI.
     */
    internal val uriProperty: IntentExtraProperty<String> = IntentExtraProperty("INTENT_URI")

    /**
     * These member extensions are usable only inside with(ImageViewerIntentKeys), and they read
     * and write the keys above.
     */
    internal var Intent.uri: String? by uriProperty
    internal var Intent.credentials: String? by credentialsProperty
}
