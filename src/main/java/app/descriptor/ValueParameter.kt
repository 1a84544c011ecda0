/*
 * Declares a name, a default type and a reified flag on a class-like descriptor.
 */
package app.descriptor

import app.paths.Name
import hj0.d0_2

internal interface ValueParameter : ClassLikeDescriptor {
  val defaultType: d0_2
  val isReified: Boolean
  val name: Name
}
