/*
 * Two roles a contact can hold: POC_OWNER or ADDITIONAL_CONTACT.
 */
package app.contact

enum class ContactRole {
    POC_OWNER, ADDITIONAL_CONTACT
}
