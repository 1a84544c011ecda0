/*
 * Single-constant enum whose key equals its name, VISIT_MODEL.
 */
package visit2

enum class VisitModelKey {
    VISIT_MODEL {
        override val key: String
            get() = "VISIT_MODEL"
    };

    abstract val key: String
}
