/*
 * Renders an annotation as text from its canonical class name and its member entries.
 */
package bradatra

/**
 * A [toString] implementation for annotations.
 */
class AnnotationToStringFunction(
    private val annotationClass: Class<*>,
    private val members: Map<String, Any?>
) : () -> String {
    override fun invoke(): String =
        buildString {
            append('@')
            append(annotationClass.canonicalName)
            // Entries keep map order, so a=1 and b=x give @pkg.Ann(a=1, b=x), and no members give
            // @pkg.Ann().
            members.entries.joinTo(this, ", ", "(", ")") { (name, value) ->
                "$name=$value"
            }
        }
}
