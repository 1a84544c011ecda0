// Stand-in for the Zendesk messaging SDK's app storage (not served by any registry), written from
// the tree's callers: b names where the user is kept (the store, its key and the value's type).
package zendesk.conversationkit.android.internal.app

class AppStorage(val b: Entry) {
    class Entry(val store: Any, val key: Any, val type: Any)
}
