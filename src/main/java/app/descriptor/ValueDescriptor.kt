/*
 * Declares a vararg flag, containing class, JVM signature and name, and parameters.
 */
package app.descriptor

internal interface ValueDescriptor : BaseDescriptor {
  val isVararg: Boolean
  val containingClass: ClassLikeDescriptor2
  val jvmSignature: String
  val jvmName: String
  val parameters: ArrayList<*>
}
