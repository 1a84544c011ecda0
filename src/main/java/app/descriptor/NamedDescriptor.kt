/*
 * Exposes a Name; it stands alone and does not extend Descriptor.
 */
package app.descriptor

import app.paths.Name

internal interface NamedDescriptor {
  val name: Name
}
