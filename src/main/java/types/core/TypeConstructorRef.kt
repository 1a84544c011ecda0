package types.core

/**
 * A type's constructor, as returned by typeConstructor().
 */
interface TypeConstructorRef
