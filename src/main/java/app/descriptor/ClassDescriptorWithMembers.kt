/*
 * Declares a named, type-parameter-owning class descriptor exposing its member collections, nested
 * class names, inline, data and expect flags, id and visibility, plus hooks to prepare, resolve
 * supertypes, complete, normalize, invalidate and clear caches.
 */
package app.descriptor

import app.paths.ClassPath
import app.paths.Name
import hj0.q

internal interface ClassDescriptorWithMembers :
  ClassLikeDescriptor2, DeclarationDescriptor, TypeParameterOwner {

  fun prepare()

  fun resolveSupertypes()

  fun complete()

  fun normalize()

  val accessors: Collection<AccessorDescriptor>

  val functions: Collection<FunctionDescriptorLike>

  val constructors: Collection<ValueDescriptor>

  val properties: Collection<ConstructorLike>

  val isInline: Boolean

  val isData: Boolean

  val isExpect: Boolean

  val nestedClassNames: Collection<Name>

  val classId: ClassPath

  val visibility: q

  fun invalidate()

  fun clearCaches()
}
