// Stand-in for the Zendesk messaging SDK's activity type under the name the tree's copy of the
// conversation screen uses for read receipts: it is model.ActivityEvent.
package chat.model

typealias ActionType = model.ActivityEvent
