/*
 * Marker for captured type constructors, whose projection TypeSystemContext reads.
 */
package types.core

interface CapturedTypeConstructorMarker : TypeConstructorRef
