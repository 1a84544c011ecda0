/*
 * Annotated member with an owner name, signature text and a test for acceptable values.
 */
package app.reflection

interface CallableMember<T : Any?> : MemberContainer, Annotated {
    public abstract val ownerName: String
    public abstract val signature: String
    public abstract fun accepts(value: Any?): Boolean
}
