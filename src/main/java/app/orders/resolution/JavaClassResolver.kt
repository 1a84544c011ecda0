package app.orders.resolution

import app.cache.ClassResolutionFallback
import app.chat.model.ResolvedClass
import app.descriptor.ClassDescriptorWithMembers
import app.descriptor.SourceKind
import app.javatypes.JavaComponents
import app.lookup.LookupSource

/**
 * Resolves [classes][ResolvedClass] from [ClassDescriptorWithMembers]s.
 */
class JavaClassResolver(
    private val components: JavaComponents
) {
    /**
     * Fixed to the empty fallback; it cannot be passed in.
     */
    private val fallbackHandler: ClassResolutionFallback = ClassResolutionFallback.EMPTY

    /**
     * Finds a class matching the given Java class and answers its class
     * descriptor.
     *
     * @param javaClass
     *   A `ClassDescriptorWithMembers`.
     * @return
     *   The corresponding `ResolvedClass`, or `null` if no such class
     *   descriptor could be found.
     */
    fun resolveClass(javaClass: ClassDescriptorWithMembers): ResolvedClass? {
        val fqName = javaClass.classId
        // Source classes that have a class id skip lookup and get the fallback's answer.
        if (fqName != null && javaClass.sourceKind == SourceKind.SOURCE) {
            return fallbackHandler.resolutionFallback()
        }
        val parent = javaClass.outer
        // Top-level class: searched in the first package fragment for its parent name; with no
        // class id there is nothing to search.
        if (parent == null) {
            if (fqName == null) return null
            val packageFragment = components.findPackages(fqName.parent()).firstOrNull()
            return packageFragment?.let { it.scope.javaScope.findNestedClass(javaClass.name, javaClass) }
        }
        // Nested class: the outer chain is resolved recursively first; a classifier that is not a
        // ResolvedClass gives null.
        val parentClass = resolveClass(parent)
        return parentClass
            ?.getInnerClassesScope()
            ?.findClassifier(
                javaClass.name,
                LookupSource.FROM_JAVA_LOADER
            ) as? ResolvedClass
    }
}
