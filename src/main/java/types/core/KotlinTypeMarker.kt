package types.core

/**
 * Any type the type system context works on; simple and flexible types extend it.
 */
interface KotlinTypeMarker
