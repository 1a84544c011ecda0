/*
 * Immutable composer settings; by default input, camera and gallery are on, attachments are
 * hidden, length is uncapped, button color is unset and text is empty.
 */
package composer

data class MessageComposerState(
    val enabled: Boolean = true,
    val cameraSupported: Boolean = true,
    val gallerySupported: Boolean = true,
    val showAttachment: Boolean = false,
    val visibility: Int = 0,
    val inputMaxLength: Int = Int.MAX_VALUE,
    val buttonColor: Int? = null,
    val composerText: String = ""
)
