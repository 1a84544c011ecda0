/*
 * Declares a named descriptor with a short name and a ClassId that may be null.
 */
package app.descriptor

import app.paths.ClassId
import app.paths.Name

internal interface ReferenceDescriptor : NamedDescriptor {
  val shortName: Name
  val classIdRef: ClassId?
}
