// Stand-in for the Zendesk messaging SDK's activity type under the name the tree's copy of the
// conversation screen uses for typing events: it is model.ActivityEvent.
package app.message

typealias TypingEventType = model.ActivityEvent
