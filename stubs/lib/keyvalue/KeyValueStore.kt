// The Zendesk SDK's key-value storage under the name the tree's user storage uses for it.
package keyvalue

typealias KeyValueStore = app.keyvalue.KeyValueStore
