/*
 * Holds the channel key, base URL, OS version and a defaulted version name.
 */
package app.chat.di

import app.chat.channel.ChannelKey

data class ZendeskComponentConfig(
    val channelKey: ChannelKey,
    val baseUrl: String,
    val versionName: String = "0.12.0",
    val osVersion: String
)
