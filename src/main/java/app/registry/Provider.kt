/*
 * Declares the single accessor through which a registered instance is retrieved.
 */
package app.registry

interface Provider {
    fun getInstance(): Any
}
