/*
 * Converts a MelreRioOption into the melrerio model, copying key and description.
 */
package app.justification

import app.melrerio.MelreRioOption as MelreRioModel

fun MelreRioOption.toModel() = MelreRioModel(
    key = key,
    description = description
)
