package app.javatypes

import app.chat.model.ResolvedType
import app.descriptor.ClassDescriptorWithMembers
import app.orders.resolution.JavaClassResolver

/**
 * Delegating implementation of [TypeResolver] that delegates its calls to a
 * [JavaClassResolver].
 */
class DelegatingTypeResolver : TypeResolver {
    /**
     * Must be assigned before the first resolve call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resolver: JavaClassResolver

    override fun resolve(classDescriptor: ClassDescriptorWithMembers): ResolvedType {
        return resolver.resolveClass(classDescriptor)
    }
}
