/*
 * Declares a named descriptor that exposes the underlying type it aliases.
 */
package app.descriptor

import hj0.d0_2

internal interface TypeAliasDescriptor : NamedDescriptor {
  val underlyingType: d0_2
}
