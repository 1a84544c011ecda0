/*
 * Declares a callable with type parameters, ordered value parameters, a return type and a
 * default-value flag.
 */
package app.descriptor

import hj0.d0_2

internal interface FunctionDescriptorLike : CallableDescriptor, TypeParameterOwner {
  val returnType: d0_2
  val hasDefaultValue: Boolean
  val valueParameters: List<ValueParameter>
}
