/*
 * Empty marker for anything TypeSystemDefaults can treat as a type-argument list.
 */
package types.core

interface TypeArgumentListMarker
