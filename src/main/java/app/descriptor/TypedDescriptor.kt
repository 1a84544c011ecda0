/*
 * Adds a single nullable type to BaseDescriptor, with no other members.
 */
package app.descriptor

import yi0.k_2

internal interface TypedDescriptor : BaseDescriptor {
  val type: k_2?
}
