/*
 * Decides whether two wrapped classifiers are equivalent. Identical wrappers match at once. Two
 * type parameters are passed to z0_2.a.b with the strictness flag and a callback that accepts only
 * the pair (containingDeclaration1, containingDeclaration2) in that order.
 */
package overriding

import androidx.lifecycle.z0_2
import app.chat.model.CallableDescriptor
import app.chat.model.TypeParameterDescriptor
import app.classifier.ClassifierWrapper
import app.equivalence.EquivalenceChecker

/**
 * Compares classifiers based on type-parameter specific equivalence relation
 */
class ClassifierEquivalence(
    private val containingDeclaration1: CallableDescriptor, private val containingDeclaration2: CallableDescriptor, private val isStrict: Boolean
) : EquivalenceChecker {
    override fun areEquivalent(c1: ClassifierWrapper, c2: ClassifierWrapper): Boolean {
        if (c1 == c2) return true

        val firstDeclaration = c1.descriptor
        val secondDeclaration = c2.descriptor

        if (firstDeclaration is TypeParameterDescriptor && secondDeclaration is TypeParameterDescriptor) {
            return z0_2.a.b(
                firstDeclaration, secondDeclaration, isStrict
            ) { firstClass, secondClass -> firstClass == containingDeclaration1 && secondClass == containingDeclaration2 }
        }

        // Mixed pairs, and distinct wrappers that are not both type parameters, are never
        // equivalent here.
        return false
    }
}
