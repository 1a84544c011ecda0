// Stand-in for the Zendesk messaging SDK's message action type (not served by any registry); the
// tree's copy of the SDK names it app.message.MessageActionType.
package app.message

enum class MessageActionType(val value: String) {
    BUY("buy"),
    LINK("link"),
    LOCATION_REQUEST("locationRequest"),
    POSTBACK("postback"),
    REPLY("reply"),
    SHARE("share"),
    WEBVIEW("webview"),
}
