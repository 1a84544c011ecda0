/*
 * Declares a class path, an accept method taking a Descriptor callback, and a freeze hook.
 */
package app.descriptor

import app.paths.ClassPath

internal interface MutableDescriptor : ClassLikeDescriptor, Descriptor {
  val classId: ClassPath
  fun accept(block: (Descriptor) -> Unit)
  fun freeze()
}
