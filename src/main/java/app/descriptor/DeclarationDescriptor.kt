/*
 * Declares a declaration's initializer along with its static, const and external flags.
 */
package app.descriptor

import app.chat.model.z0_2

internal interface DeclarationDescriptor : Descriptor {
  val initializer: z0_2
  val isStatic: Boolean
  val isConst: Boolean
  val isExternal: Boolean
}
