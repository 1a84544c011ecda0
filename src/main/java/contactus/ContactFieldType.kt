/*
 * Kinds of contact field a ContactFieldView can represent.
 */
package contactus

enum class ContactFieldType { PHONE, WHATSAPP }
