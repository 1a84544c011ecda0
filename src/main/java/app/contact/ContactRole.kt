package app.contact

/**
 * Marks whether a contact is the POC owner or an additional contact.
 */
internal enum class ContactRole {
    POC_OWNER, ADDITIONAL_CONTACT
}
