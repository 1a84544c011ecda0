/*
 * Like QuickReplyConfigIdentity, it returns its QuickReplyConfig argument unchanged.
 */
package app.quickreply

object QuickReplyConfigIdentityFunction : (QuickReplyConfig) -> QuickReplyConfig {

    override fun invoke(config: QuickReplyConfig): QuickReplyConfig = config
}
