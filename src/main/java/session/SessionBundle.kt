package session

import app.chat.di.ZendeskComponentConfig
import app.chat.kit.ConversationKit
import app.network.SdkHeaderDependencies

/**
 * Keeps the session store and the session listener; the other constructor arguments are not retained.
 */
internal class SessionBundle(
    componentConfig: ZendeskComponentConfig, headerDependencies: SdkHeaderDependencies, val sessionStore: SessionStore,
    sessionConfig: SessionConfig, val sessionListener: ConversationKit
)
