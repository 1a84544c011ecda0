// Stand-in for the Zendesk messaging SDK's integration config (not served by any registry); the
// tree's copy of the SDK names it app.message.ConversationKitConfig. app.id is the messaging app's id.
package app.message

data class ConversationKitConfig(val app: App) {
    data class App(val id: String)
}
