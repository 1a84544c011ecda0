package emptystate

import com.priratra.beesforce.R

/**
 * A null iconRes or messageRes falls back to a default resource, so both are always set here.
 */
class EmptyState(
    title: String = "",
    description: String = "",
    buttonText: String = "",
    buttonAction: () -> Unit = DefaultAction,
    iconRes: Int? = null,
    messageRes: Int? = null
) : EmptyStateModel(
    iconRes = iconRes ?: R.drawable.opzz,
    messageRes = messageRes ?: R.string.there_is_no_data_avaiable,
    title = title,
    description = description,
    buttonText = buttonText,
    buttonAction = buttonAction
) {
    /** A state with a description and an image, and an optional message shown without one. */
    constructor(text: String, image: Int, messageRes: Int? = null) :
        this(description = text, iconRes = image, messageRes = messageRes)
}
