/*
 * Type marker whose lower and upper bounds are read through TypeSystemContext.
 */
package types.core

interface FlexibleTypeMarker : KotlinTypeMarker
