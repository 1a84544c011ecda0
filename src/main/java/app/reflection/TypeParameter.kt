/*
 * Annotated type parameter with a name, a mutable upper-bound list and a variance.
 */
package app.reflection

interface TypeParameter: Annotated {
    public abstract val name: String
    public abstract val upperBounds: MutableList<Bounded>
    public abstract val variance: Variance
}
