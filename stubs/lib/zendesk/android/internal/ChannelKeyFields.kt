// Stand-in for the Zendesk SDK's channel key fields (not served by any registry): what the
// base64 channel key decodes to; the tree reads the settings address from it.
package zendesk.android.internal

data class ChannelKeyFields(val settingsUrl: String)
