/*
 * Base contract for turning classifiers, types, projections and declaration kinds into text. It
 * also holds the pieces used to build renderers. Renderers come from RendererFactory, which fills
 * a fresh options object through a configuration lambda and locks it before wrapping it in a
 * RendererImpl. The companion keeps two shared, preconfigured renderers built this way.
 * ValueParametersRenderer splits parameter-list output into prefix, separator, parameter and
 * suffix steps that write into a shared StringBuilder.
 */
package renderer

import app.chat.model.ValueParameter
import app.paths.ClassifierRef
import app.paths.DeclarationKind
import names.Identifier
import types.TypeModel
import types.TypeProjection

/**
 * Subclasses supply every text form; this class holds no state of its own.
 */
abstract class ElementRenderer {
    abstract fun renderClassifier(cls: ClassifierRef): String

    abstract fun renderNamed(first: String, second: String, identifier: Identifier): String

    abstract fun renderType(type: TypeModel): String

    abstract fun renderDescriptorKind(descriptorKind: DeclarationKind, isConst: Boolean): String

    abstract fun renderTypeProjection(projection: TypeProjection): String

    /**
     * Each step appends into the StringBuilder it is given, so the caller owns the buffer and
     * decides when to read it.
     */
    interface ValueParametersRenderer {
        fun appendPrefix(sb: StringBuilder)

        fun appendSuffix(sb: StringBuilder)

        fun appendSeparator(parameter: ValueParameter, index: Int, size: Int, sb: StringBuilder)

        fun appendParameter(parameter: ValueParameter, sb: StringBuilder)

        /**
         * Writes parameter lists in parenthesised, comma-separated form.
         */
        object DefaultValueParametersRenderer : ValueParametersRenderer {

            override fun appendPrefix(sb: StringBuilder) {
                sb.append("(")
            }

            override fun appendSuffix(sb: StringBuilder) {
                sb.append(")")
            }

            override fun appendSeparator(
                parameter: ValueParameter,
                index: Int,
                size: Int,
                sb: StringBuilder
            ) {
                // For three parameters, a separator follows indexes 0 and 1 but not 2, so no comma
                // trails the list.
                if (index != size - 1) {
                    sb.append(", ")
                }
            }

            override fun appendParameter(parameter: ValueParameter, sb: StringBuilder) {
            }
        }
    }

    object RendererFactory {

        /**
         * Every call makes its own options object, so renderers never share settings.
         */
        fun build(options: (RenderingOptions) -> Unit): RendererImpl {
            val rendererOptions = RenderingOptionsImpl()
            // The lambda must do all of its configuring here, before the options are locked below.
            options(rendererOptions)
            // Options are frozen once configured
            rendererOptions.isLocked = true
            return RendererImpl(rendererOptions)
        }
    }

    companion object {

        /**
         * Shared renderer built with ALL_EXCEPT_ANNOTATIONS as its excluded modifier set.
         */
        val EXCLUDE_ANNOTATIONS_RENDERER: RendererImpl = RendererFactory.build {
            options -> options.setExcludedModifiers(RenderedModifier.ALL_EXCEPT_ANNOTATIONS)
        }

        /**
         * Shared renderer that hides unit return types, leaves annotation arguments in Unchanged
         * mode and excludes all modifiers.
         */
        val ALL_CONTENTS_RENDERER: RendererImpl = RendererFactory.build {
            options ->
            options.setUnitReturnHidden()
            options.setAnnotationArgumentMode(AnnotationArgumentMode.Unchanged)
            options.setExcludedModifiers(RenderedModifier.ALL)
        }

        init {
            RendererFactory.build { options -> options.setReceiverPrefixes() }

            RendererFactory.build {
                options ->
                options.setReceiverPrefixes()
                options.setExcludedModifiers(emptySet())
            }

            RendererFactory.build {
                options ->
                options.setReceiverPrefixes()
                options.setExcludedModifiers(emptySet())
                options.setRenderUnresolved()
            }

            RendererFactory.build {
                options ->
                options.setExcludedModifiers(emptySet())
                options.setAnnotationArgumentMode(AnnotationArgumentMode.Annotated)
                options.setParameterNameMode(ParameterNameMode.ONLY_NON_SYNTHESIZED)
            }

            RendererFactory.build {
                options ->
                options.setReceiverPrefixes()
                options.setExcludedModifiers(emptySet())
                options.setAnnotationArgumentMode(AnnotationArgumentMode.Annotated)
                options.setOmitEmptyDefaults()
                options.setParameterNameMode(ParameterNameMode.NONE)
                options.setVerboseModifiers()
                options.setNormalizedTypes()
                options.setRenderUnresolved()
                options.setShowSupertypes()
            }

            RendererFactory.build {
                options -> options.setExcludedModifiers(RenderedModifier.ALL)
            }

            RendererFactory.build {
                options ->
                options.setAnnotationArgumentMode(AnnotationArgumentMode.Annotated)
                options.setParameterNameMode(ParameterNameMode.ONLY_NON_SYNTHESIZED)
            }

            RendererFactory.build {
                options ->
                options.setTextFormat(TextFormat.HTML)
                options.setExcludedModifiers(RenderedModifier.ALL)
            }
        }
    }
}
