/*
 * Internal function object returning its QuickReplyStateConfig argument unchanged.
 */
package app.quickreply

internal object QuickReplyStateIdentity : (QuickReplyStateConfig) -> QuickReplyStateConfig {

    override fun invoke(config: QuickReplyStateConfig): QuickReplyStateConfig = config
}
