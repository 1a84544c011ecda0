// Stand-in for the Zendesk SDK's channel key (not served by any registry); the tree's copy of the
// SDK names it app.chat.channel.ChannelKey (and app.channel.ChannelKeyHolder): the base64 JSON
// that names the channel's settings address.
package app.chat.channel

data class ChannelKey(val encodedChannelKeyFields: String)
