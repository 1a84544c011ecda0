package app.chat.state

import app.brasara.BrasaRaConfig
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

internal class BrasaRaRenderer(
    private val view: ConversationScreenView
) : (BrasaRaConfig) -> BrasaRaConfig {
    override fun invoke(
        brasaRaRendering: BrasaRaConfig
    ) = BrasaRaConfig(BrasaRaConfig.BrasaRaConfigBuilder().apply {
        onRetry = brasaRaRendering.onRetry
        state = brasaRaRendering.state
        // Later assignments win: onRetry becomes onDismiss, and state is recomputed from the view.
        onRetry = view.a.onDismiss
        state = BrasaRaStateMapper(view)(state)
    })

}
