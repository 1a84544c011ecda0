// Stand-in for the Zendesk messaging SDK's message content type (not served by any registry); the
// tree's copy of the SDK names it app.message.MessageContentType. value is the type string of a
// message on the wire.
package app.message

enum class MessageContentType(val value: String) {
    TEXT("text"),
    IMAGE("image"),
    FILE("file"),
    FILE_UPLOAD("fileUpload"),
    CAROUSEL("carousel"),
    FORM("form"),
    FORM_RESPONSE("formResponse"),
    UNSUPPORTED("unsupported"),
}
