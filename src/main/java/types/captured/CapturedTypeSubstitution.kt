/*
 * Wraps another type substitution and passes each projection it finds through approximate,
 * together with the key's type parameter when the key's constructor declares one. The
 * approximateCaptured flag given to the constructor is returned as the approximation setting.
 */
package types.captured

import descriptors.TypeParameterDescriptor
import types.DelegatingTypeSubstitution
import types.KotlinType
import types.TypeProjection
import types.TypeSubstitution

class CapturedTypeSubstitution(substitution: TypeSubstitution, private val approximateCaptured: Boolean) :
    DelegatingTypeSubstitution(substitution) {

    override fun approximateCapturedTypes(): Boolean {
        return approximateCaptured
    }

    override fun get(key: KotlinType): TypeProjection? {
        val result = delegate.get(key)

        if (result != null) {
            return approximate(
                result,
                key.getConstructor().declarationDescriptor as? TypeParameterDescriptor
            )
        }

        // Keys the delegate does not map return null without any approximation.
        return null
    }

}
