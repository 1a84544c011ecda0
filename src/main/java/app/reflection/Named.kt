/*
 * Something that exposes a name, plus an enum that tells apart three receiver kinds.
 */
package app.reflection

interface Named {
    public abstract val name: String

    enum class ReceiverKind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE,

    }
}
