/*
 * Declares a named class-like descriptor that exposes its collection of upper bounds.
 */
package app.descriptor

internal interface BoundsDescriptor : ClassLikeDescriptor2 {
  val upperBounds: Collection<ValueDescriptor>
}
