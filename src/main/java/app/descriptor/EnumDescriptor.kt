/*
 * Declares a named descriptor carrying an untyped list of elements.
 */
package app.descriptor

internal interface EnumDescriptor : NamedDescriptor {
  val elements: ArrayList<*>
}
