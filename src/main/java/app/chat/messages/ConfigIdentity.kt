/*
 * Config transform that returns the given MessageLogConfig unchanged.
 */
package app.chat.messages

object ConfigIdentity : (MessageLogConfig) -> MessageLogConfig {
    override fun invoke(config: MessageLogConfig): MessageLogConfig = config
}
