package status

/**
 * How a support ticket's status shows: its flow value and its label, icon and colour resources.
 */
data class StatusStyle(
    val value: String,
    val label: Int,
    val icon: Int,
    val color: Int
) {
    // The names the ticket history rows read these under.
    val flow: String get() = value
    val labelTextResId: Int get() = label
    val iconResId: Int get() = icon
    val labelTextColor: Int get() = color
}
