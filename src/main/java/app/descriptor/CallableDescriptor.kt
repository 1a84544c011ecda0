/*
 * Joins class-like, declaration and named descriptor members and adds a visibility value.
 */
package app.descriptor

import hj0.q

internal interface CallableDescriptor : ClassLikeDescriptor, DeclarationDescriptor, NamedDeclaration {
  val visibility: q
}
