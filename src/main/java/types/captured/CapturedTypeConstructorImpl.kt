/*
 * Type constructor for a captured type built from a non-invariant projection. It has no parameters
 * and no declaration, and it is not denotable. Its built-ins come from the projected type's
 * constructor. Its single supertype is the projected type for an out projection and the nullable
 * Any type otherwise.
 */
package types.captured

import builtins.KotlinBuiltIns
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import app.helpers.singletonListOf
import scopes.ChainedMemberScope
import types.KotlinType
import types.TypeProjection
import types.Variance

class CapturedTypeConstructorImpl(override val projection: TypeProjection) : CapturedTypeConstructor {

    var memberScope: ChainedMemberScope? = null

    init {
        // Only non-invariant projections are accepted here.
        assert(projection.getProjectionKind() !== Variance.INVARIANT)
    }

    override fun getParameters(): List<TypeParameterDescriptor> {
        return emptyList()
    }

    override fun getSupertypes(): Collection<KotlinType> {
        // For a projection out String the supertype is String, and for in String it is Any?.
        return singletonListOf(
            if (projection.getProjectionKind() === Variance.OUT_VARIANCE)
                projection.getType()
            else
                builtIns.nullableAnyType
        )
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor? {
        return null
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        return projection.getType().getConstructor().getBuiltIns()
    }

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
