/*
 * Empty marker for a type parameter; TypeSystemContext answers its dependsOn queries.
 */
package types.core

interface TypeParameterRef
