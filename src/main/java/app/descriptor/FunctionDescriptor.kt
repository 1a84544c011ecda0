/*
 * Adds a suspend flag and a return type to BaseDescriptor.
 */
package app.descriptor

import hj0.d0_2

internal interface FunctionDescriptor : BaseDescriptor {
  val isSuspend: Boolean
  val returnType: d0_2
}
