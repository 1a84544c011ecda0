/*
 * Declares a callable that owns type parameters and lists its value parameters in order.
 */
package app.descriptor

internal interface ConstructorLike : CallableDescriptor, TypeParameterOwner {
  val valueParameters: List<ValueParameter>
}
