/*
 * Function object that returns the header config it receives, unchanged.
 */
package app.conversation.header

class ConfigIdentityMapper : (ConversationHeaderConfig) -> ConversationHeaderConfig {

    override fun invoke(input: ConversationHeaderConfig) = input
}
