/*
 * Sub-interface of TypeConstructorRef that adds no members of its own.
 */
package types.core

interface DerivedTypeConstructorMarker : TypeConstructorRef
