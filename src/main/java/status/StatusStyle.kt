package status

/**
 * How a support ticket's status shows: its flow value and its label, icon and colour resources.
 */
data class StatusStyle(
    val value: String,
    val label: Int,
    val icon: Int,
    val color: Int
)
