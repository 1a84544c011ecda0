/*
 * Declares annotations, a nested-class lookup by path that may return null, and a finish hook.
 */
package app.descriptor

import app.paths.ClassPath

internal interface ClassLikeDescriptor : Descriptor {
  val annotations: Collection<ClassDescriptor>
  fun findNestedClass(name: ClassPath): ClassDescriptor?
  fun finish()
}
