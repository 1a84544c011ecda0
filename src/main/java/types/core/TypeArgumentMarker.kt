/*
 * Empty marker for one type argument; its variance, star-projection and type come from
 * TypeSystemContext.
 */
package types.core

interface TypeArgumentMarker
