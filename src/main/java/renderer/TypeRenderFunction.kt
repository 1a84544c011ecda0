/*
 * Wraps RendererImpl.renderType as a plain function from type model to text.
 */
package renderer

import types.TypeModel

class TypeRenderFunction(val renderer: RendererImpl) : (TypeModel) -> String {
    override fun invoke(type: TypeModel): String {
        return renderer.renderType(type)
    }
}
