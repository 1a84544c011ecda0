/*
 * Settings that RendererFactory.build hands to each configuration lambda before locking them.
 * Three read-only properties report the current state. The remaining members set modes, modifier
 * and annotation exclusions, and output flags.
 */
package renderer

import app.paths.QualifiedName

interface RenderingOptions {
    val excludedFqNames: kotlin.collections.Set<QualifiedName>

    val isAnnotationsRendered: Boolean

    val isDebugMode: Boolean

    fun setAnnotationArgumentMode(mode: AnnotationArgumentMode)

    /**
     * Takes a LinkedHashSet, so the order of the excluded names is kept.
     */
    fun setExcludedAnnotationClasses(classes: LinkedHashSet<QualifiedName>)

    fun setExcludedModifiers(modifiers: kotlin.collections.Set<RenderedModifier>)

    fun setOmitEmptyDefaults()

    fun setParameterNameMode(mode: ParameterNameMode)

    fun setReceiverPrefixes()

    fun setRenderUnresolved()

    fun setShowSupertypes()

    fun setNormalizedTypes()

    fun setTextFormat(textFormat: TextFormat)

    fun setUnitReturnHidden()

    fun setVerboseModifiers()
}
