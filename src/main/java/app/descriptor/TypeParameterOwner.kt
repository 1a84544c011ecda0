/*
 * Declares a Descriptor that exposes its type parameters as an untyped ArrayList.
 */
package app.descriptor

internal interface TypeParameterOwner : Descriptor {
  val typeParameters: ArrayList<*>
}
