/*
 * Holds reusable lambdas: one ignoring three arguments, one always returning true.
 */
package app.nullability.config

/**
 * Shared function instances.
 */
@Suppress("MagicNumber","UNCHECKED_CAST")
object SharedLambdas {
    val unitFunction3:(Any?,Any?,Any?)->Unit = { _,_,_ -> }
    val truePredicate: (Any?) -> Any = { true }
}
