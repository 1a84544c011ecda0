package melrerio

/**
 * toModel copies key and description unchanged into MelreRioOption.
 */
data class MelreRioOptionDto(val key: String, val description: String)
