/*
 * Adds only a return type to BaseDescriptor, with no other members.
 */
package app.descriptor

import hj0.d0_2

internal interface PropertyDescriptor : BaseDescriptor {
  val returnType: d0_2
}
