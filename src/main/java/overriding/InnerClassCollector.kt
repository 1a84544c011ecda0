/*
 * Walks the classifiers of a member scope and adds to a caller-supplied ordered set each class
 * with at least one supertype that ScopeFilter matches. It can also recurse into each class's
 * inner-class scope.
 */
package overriding

import app.chat.model.ClassDescriptor
import app.chat.model.TypeAliasDescriptor
import app.lookup.LookupLocation
import app.scope.DescriptorKindFilter
import app.scope.MemberScope
import app.typecheck.TypeChecker
import java.util.LinkedHashSet

/**
 * Collects the classes of a scope that have a supertype accepted by [ScopeFilter],
 * optionally descending into their inner classes
 */
object InnerClassCollector {
    @JvmStatic
    fun collectNested(
        typeChecker: TypeChecker,
        result: LinkedHashSet<ClassDescriptor>,
        scope: MemberScope,
        collectInvisible: Boolean
    ) {
        val members = scope.getContributedDescriptors(DescriptorKindFilter.CLASSIFIERS)
        loop@ for (member in members) {
            // Classes flagged by needsResolution are looked up again by name. A type alias yields
            // its expanded class, and any other result is skipped.
            val classDescriptor = if ((member as? ClassDescriptor)?.needsResolution() == true) {
                when (val classifier = scope.getContributedClassifier(member.name, LookupLocation.WHEN_GET_ALL_DESCRIPTORS)) {
                    is ClassDescriptor -> classifier
                    is TypeAliasDescriptor -> classifier.expandedClass
                    else -> null
                }
            } else {
                member as? ClassDescriptor
            } ?: continue@loop

            val isExported = classDescriptor.typeConstructor.supertypes.any { sup ->
                ScopeFilter.matches(sup, typeChecker)
            }
            if (isExported) {
                result.add(classDescriptor)
            }

            // Recursion happens for every class found, matched or not, and reuses the same result
            // set, so duplicates collapse and insertion order is kept.
            if (collectInvisible) {
                collectNested(typeChecker, result, classDescriptor.unsubstitutedInnerClassesScope, collectInvisible)
            }
        }
    }
}
