/*
 * Key and description option; description is mutable and toString is overridden.
 */
package app.justification

data class MelreRioOption(
    val key: String,
    var description: String
) {
    override fun toString() = "MelreRioOptionEntity(key=$key, description=$description)"
}
