/*
 * Keys a value by a Kotlin class, taking its name from ClassNames once at construction and using
 * that name for value, equality and hash.
 */
package identifier

import app.reflect.ClassNames
import kotlin.reflect.KClass

class TypeKey(val type: KClass<*>) : ValueProvider {
    val typeName = ClassNames.getClassName(type)

    override val value: String
        get() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TypeKey

        return typeName == other.typeName
    }

    override fun hashCode(): Int {
        return typeName.hashCode()
    }

    override fun toString(): String {
        // The q:'...' wrapper appears only in toString, while value returns the bare name.
        return "q:'$typeName'"
    }
}
