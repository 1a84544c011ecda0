/*
 * Declares a class id, visibility and nested classes, plus a resolve mark and a member reset.
 */
package app.descriptor

import app.paths.ClassId
import hj0.q

internal interface ClassDescriptor : Descriptor {

  val classId: ClassId

  val visibility: q

  val nestedClasses: ArrayList<*>

  fun markResolved()

  fun resetMembers()
}
