/*
 * Declares a callable with a getter flag, a return type and an access-marking hook.
 */
package app.descriptor

import hj0.d0_2

internal interface AccessorDescriptor : CallableDescriptor {
  fun markAccessed()
  val isGetter: Boolean
  val returnType: d0_2
}
