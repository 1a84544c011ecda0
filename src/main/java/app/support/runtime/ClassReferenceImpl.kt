/*
 * Wraps a Java class as a class reference whose equality and hash depend only on jClass, so two
 * wrappers of one class are equal.
 */
package app.support.runtime

internal class ClassReferenceImpl(
    override val jClass: Class<*>,
    name: String?
) : KClassReflection {

    override fun equals(other: Any?): Boolean = other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
