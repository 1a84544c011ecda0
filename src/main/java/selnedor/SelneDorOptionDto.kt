package selnedor

/**
 * Justification option as received, turned into SelneDorOptionModel by toModel.
 */
data class SelneDorOptionDto(
    val id: String,
    val key: String,
    val description: String,
)
