/*
 * Adds nothing to ClassLikeDescriptor; used as a common parent for typed descriptors.
 */
package app.descriptor

internal interface BaseDescriptor : ClassLikeDescriptor
