package app.forms

import app.welnono.BaseCustomField

/** The address dialog's field views: the children of its field list that are form fields. */
object AddressFieldFilter : (Any?) -> Boolean {
    override fun invoke(view: Any?): Boolean = view is BaseCustomField
}

/** The fields whose answers the ticket form checks before the address is saved. */
object ValidationFieldFilter : (Any?) -> Boolean {
    override fun invoke(view: Any?): Boolean = view is BaseCustomField
}

/** The form fields among the address dialog's views, whose answers are saved. */
object FieldViewFilter : (Any?) -> Boolean {
    override fun invoke(view: Any?): Boolean = view is BaseCustomField
}

/** Fields that name the address part they hold (their field value is the address type's key). */
object FieldValueFilter : (Any?) -> Boolean {
    override fun invoke(field: Any?): Boolean = (field as BaseCustomField).getFieldValue() != null
}
