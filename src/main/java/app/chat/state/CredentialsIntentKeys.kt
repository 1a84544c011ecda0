package app.chat.state

import android.content.Intent
import app.dispatchers.IntentExtraProperty

/**
 * Intent key for the credentials passed to the ConversationActivity.
 */
internal object CredentialsIntentKeys {
    /**
     * Credentials intent key for credentials.
     */
    public val credentialsKey: IntentExtraProperty<String> = IntentExtraProperty("CREDENTIALS")

    /**
     * The credentials stored in the intent.
     */
    internal var Intent.credentials: String? by credentialsKey
}
