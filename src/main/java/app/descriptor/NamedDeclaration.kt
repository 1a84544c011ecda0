/*
 * Exposes a Name and, unlike NamedDescriptor, extends Descriptor.
 */
package app.descriptor

import app.paths.Name

internal interface NamedDeclaration : Descriptor {
  val name: Name
}
