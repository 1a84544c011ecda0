/*
 * Function object that hands back the QuickReplyConfig it receives, unchanged.
 */
package app.quickreply

object QuickReplyConfigIdentity : (QuickReplyConfig) -> QuickReplyConfig {

    override fun invoke(config: QuickReplyConfig): QuickReplyConfig = config
}
