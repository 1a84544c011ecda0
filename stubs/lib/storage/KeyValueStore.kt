// The Zendesk SDK's key-value storage under the name the tree's session config uses for it.
package storage

typealias KeyValueStore = app.keyvalue.KeyValueStore
