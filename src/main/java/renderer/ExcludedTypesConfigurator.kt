/*
 * Options configurator that adds the known deprecated annotation to the options' existing excluded
 * names, with the earlier entries kept first.
 */
package renderer

import app.helpers.singletonListOf
import names.AnnotationNames

object ExcludedTypesConfigurator : (RenderingOptions) -> Unit {
    override fun invoke(options: RenderingOptions) {
        options.setExcludedAnnotationClasses(
            LinkedHashSet(options.excludedFqNames +
                    singletonListOf(AnnotationNames.Known.deprecated))
        )
    }
}
