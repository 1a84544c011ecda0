package emptystate

/**
 * Base for empty-state screens: iconRes is required, while messageRes may be null.
 */
abstract class EmptyStateModel(
    val iconRes: Int,
    val messageRes: Int?,
    val title: String,
    val description: String,
    val buttonText: String,
    val buttonAction: () -> Unit
)
