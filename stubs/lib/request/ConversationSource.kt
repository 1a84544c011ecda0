// Stand-in for the Zendesk messaging SDK's conversation source (not served by any registry); the
// tree's copy of the SDK names it request.ConversationSource.
package request

enum class ConversationSource(val value: String) {
    CONVERSATION_START("conversation:start"),
}
