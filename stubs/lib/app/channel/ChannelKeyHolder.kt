// The Zendesk SDK's channel key under the name the tree's layout helpers use for it.
package app.channel

typealias ChannelKeyHolder = app.chat.channel.ChannelKey
