package app.ticket2

/** Called with the token of an uploaded attachment. */
typealias SendAttachmentSuccessCallback = (String) -> Unit

/** Called with the message of a failed attachment upload. */
typealias SendAttachmentErrorCallback = (String) -> Unit
