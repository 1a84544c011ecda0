package app.javatypes

import app.chat.model.TypeParameterDescriptor
import app.descriptor.BoundsDescriptor

/**
 * Resolves the [TypeParameterDescriptor] for a given [BoundsDescriptor].
 */
interface TypeParameterResolver {
    /**
     * @param javaTypeParameter the [BoundsDescriptor]
     * @return the [TypeParameterDescriptor]
     */
    fun resolveTypeParameter(javaTypeParameter: BoundsDescriptor): TypeParameterDescriptor?

    /**
     * Resolver that never resolves a type parameter.
     */
    object EmptyTypeParameterResolver : TypeParameterResolver {
        // Returns null for every bounds descriptor, so callers must treat every type parameter as
        // unresolved.
        override fun resolveTypeParameter(javaTypeParameter: BoundsDescriptor): TypeParameterDescriptor? {
            return null
        }
    }
}
