/*
 * Single-method contract that says whether one simple type is a subtype of another.
 */
package types.core

interface SubtypeCheckContext {
    fun isSubtype(subtype: SimpleTypeMarker, supertype: SimpleTypeMarker): Boolean
}
