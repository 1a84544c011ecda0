/*
 * Describes something that carries a single annotated bound.
 */
package app.reflection

interface Bounded {
    public abstract val bound: Annotated
}
