// Stand-in for the Zendesk messaging SDK's file cache (not served by any registry); the tree's copy
// of the SDK names it network.ConversationComponent. clear drops every cached file.
package network

interface ConversationComponent {
    fun clear()
}
