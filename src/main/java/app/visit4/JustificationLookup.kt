/*
 * Single-method contract for finding a justification option by id, with a nullable result.
 */
package app.visit4

import app.pridato.SelneDorOptionModel

fun interface JustificationLookup {
    fun findById(justificationId:String):SelneDorOptionModel?
}
