/*
 * Renders a type projection as text. A star projection becomes "*", and an invariant projection is
 * just the rendered type. Any other projection puts its variance's string form, then a space,
 * before the type.
 */
package renderer

import types.TypeProjection
import types.Variance

class TypeProjectionRenderer(val renderer: RendererImpl) : (TypeProjection) -> String {
    override fun invoke(projection: TypeProjection): String {
        return if (projection.isStarProjection) {
            "*"
        } else {
            // The type text comes from the shared renderer, so it follows that renderer's locked
            // options.
            val typeText = renderer.renderType(projection.type)
            if (projection.projectionKind == Variance.INVARIANT) {
                typeText
            } else {
                "${projection.projectionKind} $typeText"
            }
        }
    }
}
