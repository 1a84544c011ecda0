package app.justification

import app.justification.model.MelreRioModel

/**
 * Copies current values; reassigning description on the option afterwards does not affect the
 * model.
 */
fun MelreRioOption.toModel() = MelreRioModel(
    key = key,
    description = description
)
