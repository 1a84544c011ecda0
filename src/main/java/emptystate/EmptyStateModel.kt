package emptystate

/**
 * Base for empty-state screens: iconRes is required, while messageRes may be null.
 */
open class EmptyStateModel(
    val iconRes: Int,
    val messageRes: Int?,
    val title: String,
    val description: String,
    val buttonText: String,
    val buttonAction: () -> Unit
) {
    /** A state with only a description and an image: no title, message or button. */
    constructor(text: String, image: Int) : this(image, null, "", text, "", {})
}
