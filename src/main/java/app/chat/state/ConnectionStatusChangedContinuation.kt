/*
 * Reacts to a connection status change by suspending while the store runs refreshState.
 */
package app.chat.state

internal suspend fun ConversationScreenStore.handleConnectionStatusChanged() { refreshState() }
