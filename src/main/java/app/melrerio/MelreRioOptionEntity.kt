/*
 * Copies key and description into the same-named justification class, imported under an alias.
 */
package app.melrerio

import app.justification.MelreRioOption as MelreRioOptionEntity

fun MelreRioOption.toEntity(): MelreRioOptionEntity {
    return MelreRioOptionEntity(key, description)
}
