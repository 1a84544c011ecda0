/*
 * Maps an option transfer object to the app-layer option model.
 */
package melrerio

import app.melrerio.MelreRioOption

fun MelreRioOptionDto.toModel(): MelreRioOption {
    return MelreRioOption(
        key = key, description = description
    )
}
