/*
 * Key set passed to the BaseEncryptedPreferences constructor by JustificationPreferences.
 */
package justification

@JvmField
val justificationKeys: Set<String> = setOf(
    "KEY_LAST_UPDATED_DATE_JUSTIFICATION"
)
